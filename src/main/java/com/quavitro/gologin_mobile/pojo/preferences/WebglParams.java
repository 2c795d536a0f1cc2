/*
 * Describes a WebGL parameter profile made of a boolean flag, two strings, one integer and three
 * lists holding plain strings, GlParamValue objects and SupportedFunction objects. Gson fills each
 * field from its matching key. The accessors return and store the list references directly, so
 * changes made through a returned list show up in this object.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.quavitro.gologin_mobile.pojo.GlParamValue;
import com.quavitro.gologin_mobile.pojo.SupportedFunction;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebglParams {

    @SerializedName("antialiasing")
    @Expose
    private boolean antialiasing;
    @SerializedName("extensions")
    @Expose
    private List<String> extensions = null;
    @SerializedName("glCanvas")
    @Expose
    private String glCanvas;
    @SerializedName("glParamValues")
    @Expose
    private List<GlParamValue> glParamValues = null;
    /**
     * The key's spelling is kept as it stands because Gson matches it literally against the input.
     */
    @SerializedName("shaiderPrecisionFormat")
    @Expose
    private String shaiderPrecisionFormat;
    @SerializedName("supportedFunctions")
    @Expose
    private List<SupportedFunction> supportedFunctions = null;
    /**
     * A missing key leaves zero, and a non-integral number in the input fails to parse into this
     * int.
     */
    @SerializedName("textureMaxAnisotropyExt")
    @Expose
    private int textureMaxAnisotropyExt;

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    public List<String> getExtensions() {
        return extensions;
    }

    public void setExtensions(List<String> extensions) {
        this.extensions = extensions;
    }

    public String getGlCanvas() {
        return glCanvas;
    }

    public void setGlCanvas(String glCanvas) {
        this.glCanvas = glCanvas;
    }

    public List<GlParamValue> getGlParamValues() {
        return glParamValues;
    }

    public void setGlParamValues(List<GlParamValue> glParamValues) {
        this.glParamValues = glParamValues;
    }

    public String getShaiderPrecisionFormat() {
        return shaiderPrecisionFormat;
    }

    public void setShaiderPrecisionFormat(String shaiderPrecisionFormat) {
        this.shaiderPrecisionFormat = shaiderPrecisionFormat;
    }

    public List<SupportedFunction> getSupportedFunctions() {
        return supportedFunctions;
    }

    public void setSupportedFunctions(List<SupportedFunction> supportedFunctions) {
        this.supportedFunctions = supportedFunctions;
    }

    public int getTextureMaxAnisotropyExt() {
        return textureMaxAnisotropyExt;
    }

    public void setTextureMaxAnisotropyExt(int textureMaxAnisotropyExt) {
        this.textureMaxAnisotropyExt = textureMaxAnisotropyExt;
    }

}

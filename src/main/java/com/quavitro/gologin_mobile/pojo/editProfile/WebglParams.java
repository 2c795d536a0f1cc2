/*
 * Carries WebGL parameter data: lists of supported functions, GL parameter values and extension
 * names, a canvas string, an antialiasing flag, a texture anisotropy value held as a plain Object
 * and a precision-format string, each mapped by Gson to a JSON key of the same name.
 */
package com.quavitro.gologin_mobile.pojo.editProfile;

import com.quavitro.gologin_mobile.pojo.GlParamValue;
import com.quavitro.gologin_mobile.pojo.SupportedFunction;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebglParams {

    /**
     * The three lists start null and are replaced by the setter's argument rather than copied
     * into, so the caller and this object share one list.
     */
    @SerializedName("supportedFunctions")
    @Expose
    private List<SupportedFunction> supportedFunctions = null;
    @SerializedName("glParamValues")
    @Expose
    private List<GlParamValue> glParamValues = null;
    @SerializedName("extensions")
    @Expose
    private List<String> extensions = null;
    @SerializedName("glCanvas")
    @Expose
    private String glCanvas;
    @SerializedName("antialiasing")
    @Expose
    private boolean antialiasing;
    /**
     * Typed as Object so it can hold whatever JSON value arrives; Gson reads a JSON number into
     * such a field as a Double, so 16 becomes 16.0, while the setter boxes an int to Integer, so
     * getter callers must handle both.
     */
    @SerializedName("textureMaxAnisotropyExt")
    @Expose
    private Object textureMaxAnisotropyExt;
    @SerializedName("shaiderPrecisionFormat")
    @Expose
    private String shaiderPrecisionFormat;

    public List<SupportedFunction> getSupportedFunctions() {
        return supportedFunctions;
    }

    public void setSupportedFunctions(List<SupportedFunction> supportedFunctions) {
        this.supportedFunctions = supportedFunctions;
    }

    public List<GlParamValue> getGlParamValues() {
        return glParamValues;
    }

    public void setGlParamValues(List<GlParamValue> glParamValues) {
        this.glParamValues = glParamValues;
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

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    public Object getTextureMaxAnisotropyExt() {
        return textureMaxAnisotropyExt;
    }

    public void setTextureMaxAnisotropyExt(int textureMaxAnisotropyExt) {
        this.textureMaxAnisotropyExt = textureMaxAnisotropyExt;
    }

    public String getShaiderPrecisionFormat() {
        return shaiderPrecisionFormat;
    }

    public void setShaiderPrecisionFormat(String shaiderPrecisionFormat) {
        this.shaiderPrecisionFormat = shaiderPrecisionFormat;
    }

}

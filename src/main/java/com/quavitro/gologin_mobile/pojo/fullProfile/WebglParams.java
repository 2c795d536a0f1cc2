/*
 * WebGL parameter set of a profile as Gson reads it: lists of supported functions, GL parameter
 * values and extension names, plus a canvas string, an antialiasing switch, an anisotropy integer
 * and a precision format string. SupportedFunction and GlParamValue come from the shared pojo
 * package, and Gson builds each list element from the generic type of its field.
 */
package com.quavitro.gologin_mobile.pojo.fullProfile;

import com.quavitro.gologin_mobile.pojo.GlParamValue;
import com.quavitro.gologin_mobile.pojo.SupportedFunction;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebglParams {

    /**
     * All three lists start null and stay null if their key is missing, while an empty JSON array
     * yields an empty list, so callers should handle null and empty separately.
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
     * Plain int, so 0 may mean either an absent key or a real zero in the JSON.
     */
    @SerializedName("textureMaxAnisotropyExt")
    @Expose
    private int textureMaxAnisotropyExt;
    /**
     * The annotation string must match the JSON key letter for letter; renaming the field alone
     * does not change the key.
     */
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

    public int getTextureMaxAnisotropyExt() {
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

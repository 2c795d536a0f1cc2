/*
 * Gson-mapped WebGL parameter set: shader precision format, an anisotropy value, extension names,
 * a canvas string, lists of supported functions and parameter values, and an antialiasing flag.
 * CreateProfilePojo reads it from JSON, and CreateProfilePost sends the same type under its
 * webglParams key. The three lists start null and stay null when their key is missing.
 */
package com.quavitro.gologin_mobile.pojo.createProfile;

import com.quavitro.gologin_mobile.pojo.GlParamValue;
import com.quavitro.gologin_mobile.pojo.SupportedFunction;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebglParams {

    /**
     * The JSON key keeps the shaider spelling, so incoming data must use exactly that name to fill
     * this field.
     */
    @SerializedName("shaiderPrecisionFormat")
    @Expose
    private String shaiderPrecisionFormat;
    /**
     * Typed as Object so Gson accepts whatever JSON value arrives; a JSON number read into it
     * comes back as a Double under Gson's default mapping.
     */
    @SerializedName("textureMaxAnisotropyExt")
    @Expose
    private Object textureMaxAnisotropyExt;
    @SerializedName("extensions")
    @Expose
    private List<String> extensions = null;
    @SerializedName("glCanvas")
    @Expose
    private String glCanvas;
    @SerializedName("supportedFunctions")
    @Expose
    private List<SupportedFunction> supportedFunctions = null;
    @SerializedName("glParamValues")
    @Expose
    private List<GlParamValue> glParamValues = null;
    /**
     * A missing key leaves this false, and as a primitive it is always written out as true or
     * false.
     */
    @SerializedName("antialiasing")
    @Expose
    private boolean antialiasing;

    public String getGlCanvas() {
        return glCanvas;
    }

    public void setGlCanvas(String glCanvas) {
        this.glCanvas = glCanvas;
    }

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

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    public Object getTextureMaxAnisotropyExt() {
        return textureMaxAnisotropyExt;
    }

    /**
     * Takes an int, which is boxed to an Integer in the Object field, so after this call the
     * getter returns an Integer where a value read from JSON would be a Double.
     */
    public void setTextureMaxAnisotropyExt(int textureMaxAnisotropyExt) {
        this.textureMaxAnisotropyExt = textureMaxAnisotropyExt;
    }

    public String getShaiderPrecisionFormat() {
        return shaiderPrecisionFormat;
    }

    public void setShaiderPrecisionFormat(String shaiderPrecisionFormat) {
        this.shaiderPrecisionFormat = shaiderPrecisionFormat;
    }

    public List<String> getExtensions() {
        return extensions;
    }

    public void setExtensions(List<String> extensions) {
        this.extensions = extensions;
    }

}

/*
 * Gson model for detailed WebGL parameters: lists of supported functions, parameter values and
 * extension names, plus a canvas string, an antialiasing flag, an anisotropy int and a
 * precision-format string. No import names SupportedFunction or GlParamValue, so both resolve to
 * this package, and Gson builds their list elements from the nested JSON objects.
 */
package com.quavitro.gologin_mobile.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebglParams {
    /**
     * All three lists start as null, the same as the default, and stay null if their keys are
     * missing; the setters keep the list reference they are given.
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
     * An int, so a missing key reads as 0 and a fractional JSON value makes parsing fail.
     */
    @SerializedName("textureMaxAnisotropyExt")
    @Expose
    private int textureMaxAnisotropyExt;
    /**
     * The field and its accessors use the same spelling as the JSON key "shaiderPrecisionFormat";
     * renaming the Java field is safe only while SerializedName keeps that key.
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

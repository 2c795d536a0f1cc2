/*
 * Wraps one string that Gson reads from the key product_category_for_subtypes. An absent key
 * leaves it null, and the getter returns that null unchanged.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gcm {

  @SerializedName("product_category_for_subtypes")
  @Expose
  private String productCategoryForSubtypes;

  public String getProductCategoryForSubtypes() {
    return productCategoryForSubtypes;
  }

  public void setProductCategoryForSubtypes(String productCategoryForSubtypes) {
    this.productCategoryForSubtypes = productCategoryForSubtypes;
  }

}

/*
 * Stand-in for Intercom's UserAttributes (see Intercom): the attributes the app sets, in a map.
 */
package io.intercom.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects attributes through Builder into one insertion-ordered map; build() passes that same
 * map, so later Builder calls change built objects.
 */
public class UserAttributes {

    private final Map<String, Object> attributes;

    private UserAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    Map<String, Object> getAttributes() {
        return attributes;
    }

    public static class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withUserId(String userId) {
            attributes.put("user_id", userId);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            attributes.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(attributes);
        }
    }
}

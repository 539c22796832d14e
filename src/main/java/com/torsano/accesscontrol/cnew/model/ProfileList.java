/*
 * Wraps a list of Profile entries, each holding a name, a code and a channel. A Profile's fields
 * are set once in its constructor and have no setters. Because the fields are boxed Integers, code
 * and channel may be null.
 */
package com.torsano.accesscontrol.cnew.model;

import java.io.Serializable;
import java.util.List;

public class ProfileList implements Serializable {
    /**
     * Null until setProfiles is called; the list is stored without copying.
     */
    private List<Profile> profiles;

    public List<Profile> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<Profile> profiles) {
        this.profiles = profiles;
    }

    public static class Profile implements Serializable{
        private String name;
        private Integer code;
        private Integer channel;

        public Profile(String name, Integer code, Integer channel) {
            this.name = name;
            this.code = code;
            this.channel = channel;
        }

        public String getName() {
            return name;
        }

        public Integer getCode() {
            return code;
        }

        public Integer getChannel() {
            return channel;
        }
    }
}

/*
 * The outer class has no members of its own and only groups IdentityEvent, which carries a single
 * state string set through its constructor or setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class MessageEvent implements Serializable {

    public static class IdentityEvent implements Serializable {
        private String state;

        public IdentityEvent() {
        }

        public IdentityEvent(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}

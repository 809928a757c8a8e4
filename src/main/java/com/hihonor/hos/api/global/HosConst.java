package com.hihonor.hos.api.global;

public final class HosConst {
    private HosConst() {
    }

    /**
     * A switch as it is sent to the host: "1" on, "0" off.
     */
    public enum Switch {
        /**
         * getState hands on this string, not the ordinal; keep the values as they are sent.
         */
        ON("1"),
        OFF("0");

        private final String state;

        Switch(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }
}

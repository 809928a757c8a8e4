// Stand-in for the analytics SDK's report configuration and its builder (obfuscated names h20 / h20.a).
package unnamed;

public class h20 {
    public final String collectUrl;
    public final boolean enableUuid;

    h20(String collectUrl, boolean enableUuid) {
        this.collectUrl = collectUrl;
        this.enableUuid = enableUuid;
    }

    public static class a {
        private String url;
        private boolean uuid;

        public a s(String collectUrl) {
            url = collectUrl;
            return this;
        }

        public a t(boolean enableUuid) {
            uuid = enableUuid;
            return this;
        }

        public h20 r() {
            return new h20(url, uuid);
        }
    }
}

// Stand-in for the analytics SDK status code names.
package unnamed;

public final class StatusCodes {
    private StatusCodes() {
    }

    public static String describe(int code) {
        switch (code) {
            case 0:
                return "success";
            case 1:
                return "no_network";
            case 2:
                return "no_data";
            default:
                return "code_" + code;
        }
    }
}

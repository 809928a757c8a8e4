/*
 * Assembles the fully qualified name of a view model class from separate string pieces, using a
 * new builder on each call, and returns it.
 */
package unnamed;

public final class AgreementViewModelNames {
    public static String getViewModelClassName() {
        return new StringBuilder()
                .append("com.")
                .append("hihonor")
                .append(".")
                .append("servicerecommend")
                .append(".")
                .append("ui")
                .append(".").append("viewModel")
                .append(".")
                .append("AgreementViewModel")
                .toString();
    }
}

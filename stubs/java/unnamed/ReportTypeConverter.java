// Stand-in for the analytics SDK report type conversion (type code to type name).
package unnamed;

public final class ReportTypeConverter {
    private ReportTypeConverter() {
    }

    public static String convert(int type) {
        return EventUtils.typeName(type);
    }
}

// Stand-in for the analytics SDK's own usage statistics: one counter group per kind (event, report, backup, net, other, event sort, tag type).
package unnamed;

public class StatGroup {
    public final StatCounters est = new StatCounters();
    public final StatCounters rst = new StatCounters();
    public final StatCounters bst = new StatCounters();
    public final StatCounters nst = new StatCounters();
    public final StatCounters ost = new StatCounters();
    public final StatCounters esst = new StatCounters();
    public final StatCounters ttst = new StatCounters();
}

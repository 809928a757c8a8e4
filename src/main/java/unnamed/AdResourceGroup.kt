/*
 * Holds an area code together with its list of resource items.
 */
package unnamed

class AdResourceGroup(val areaCode: String,val items: List<AdResourceItem>) {
}

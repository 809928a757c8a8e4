package unnamed

/**
 * Pairs an area code with its resources, with no validation.
 */
class AreaResources(val areaCode: String,val resource: List<SpaceResource>) {
}

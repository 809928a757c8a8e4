package unnamed

/**
 * What a widget hands to the launcher about its shown content: the provider's class name and the
 * exposure parameters.
 */
class WidgetExposureData(val className: String, val content: String)

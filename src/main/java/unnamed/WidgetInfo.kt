package unnamed

/**
 * What a widget provider shows: its class name and its content (the fields of its last exposure).
 */
class WidgetInfo(val widgetName: String, val widgetContent: String)

/**
 * Reports the content of a widget (event 882702010001); the number of events sent.
 */
fun ApiService.trackWidget(widgetInfo: WidgetInfo): Int = post(
    EventRequestBuilder().add(
        ApiReporter(
            AppContainer.getApi(),
            ReportParams(true, 1, "882702010001", linkedMapOf("class" to widgetInfo.widgetName, "content" to widgetInfo.widgetContent))
        )
    )
)

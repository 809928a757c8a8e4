package unnamed

import com.hihonor.servicerecommend.IRecommendCallback
import com.hihonor.servicerecommend.IReportRecommendCallback

/**
 * The recommendation cards RecommendService serves to the launcher's right screen; each answer
 * arrives through the callback.
 */
interface RecommendCardApi {
    /** Cards for the device from the cloud, through recommendCards. */
    fun loadRecommendCards(serialNo: String?, callback: IRecommendCallback?)

    /** Replacements for the cards the launcher shows, through recommendNewCards. */
    fun loadRemoteRecommendCards(serialNo: String?, currentCardIdList: List<String>?, callback: IRecommendCallback?)

    /** The device model's preset cards, through recommendCards. */
    fun getLocalRecommendCards(callback: IRecommendCallback?)

    /** Reports the cards shown (a ReportRecommendRequest as JSON). */
    fun reportRemoteRecommendCards(recommendCardIds: String, callback: IReportRecommendCallback?)
}

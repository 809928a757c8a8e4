package unnamed

/** Names the asset that holds a device model's preset recommendation cards. */
class DeviceAssetInfo private constructor(private val model: String) {
    /**
     * Model "X1" gives "recommend_cards/X1.json"; the model is inserted without escaping.
     */
    fun assetPath() = "recommend_cards/$model.json"

    class Builder {
        private var model = ""

        fun model(model: String) = apply { this.model = model }

        fun build() = DeviceAssetInfo(model)
    }
}

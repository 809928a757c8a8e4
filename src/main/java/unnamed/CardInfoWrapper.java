/*
 * Adapts a card model to the card information interface by reading nested parts of it: identity
 * and state from the base info, type and the native, JS and widget parameters from the param
 * model, and display text and images from the present info. The wrapped model may be null, and
 * each getter here returns a default instead of failing: strings come back as "", numbers as 0 and
 * the nested info getters as a new wrapper around null. getPreviewType is the one getter that
 * parses text, and it logs and absorbs a parse failure.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.CardBaseInfoModel;
import com.hihonor.hos.api.operation.model.CardInfoModel;
import com.hihonor.hos.api.operation.model.CardParamModel;
import com.hihonor.hos.api.operation.model.CardPresentInfoModel;
import com.hihonor.hos.api.operation.model.JSParamModel;
import com.hihonor.hos.api.operation.model.NativeParamModel;
import com.hihonor.hos.api.operation.model.WidgetParamModel;
import com.hihonor.hos.utils.HosErrorLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 卡片信息get方法实现类
 */
public final class CardInfoWrapper implements OperationResource.ICardInfo {
    /**
     * Public and final but may be null; each accessor checks it before reading nested parts.
     */
    public final CardInfoModel cardInfo;

    public CardInfoWrapper(CardInfoModel cardInfo) {
        this.cardInfo = cardInfo;
    }

    @Override
    public String getCardId() {
        // A null model, a null base info or a null id all yield "", so callers cannot tell a
        // missing id from an empty one; the same chain of checks repeats in the other string
        // getters.
        String cardId;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardBaseInfoModel cardBaseInfo = cardInfoModel.getCardBaseInfo();
        return (cardBaseInfo == null || (cardId = cardBaseInfo.getCardId()) == null) ? "" : cardId;
    }

    @Override
    public String getServiceId() {
        String serviceId;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardBaseInfoModel cardBaseInfo = cardInfoModel.getCardBaseInfo();
        return (cardBaseInfo == null || (serviceId = cardBaseInfo.getServiceId()) == null) ? "" : serviceId;
    }

    @Override
    public int getCardType() {
        Integer cardType;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return 0;
        }
        CardParamModel cardParam = cardInfoModel.getCardParam();
        // The boxed type is unboxed only after the null check, so a missing value gives 0 rather
        // than a NullPointerException.
        return (cardParam == null || (cardType = cardParam.getCardType()) == null) ? 0 : cardType;
    }

    @Override
    public String getState() {
        String pState;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardBaseInfoModel cardBaseInfo = cardInfoModel.getCardBaseInfo();
        // The state is read from the base info, not from the present info used by the name and
        // brief getters.
        return (cardBaseInfo == null || (pState = cardBaseInfo.getPState()) == null) ? "" : pState;
    }

    @Override
    public String getCardName() {
        String cardName;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardPresentInfoModel presentInfo = cardInfoModel.getPresentInfo();
        return (presentInfo == null || (cardName = presentInfo.getCardName()) == null) ? "" : cardName;
    }

    @Override
    public String getServiceName() {
        String serviceName;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardPresentInfoModel presentInfo = cardInfoModel.getPresentInfo();
        // Service name and brief come from the present info, like the card name.
        return (presentInfo == null || (serviceName = presentInfo.getServiceName()) == null) ? "" : serviceName;
    }

    @Override
    public String getBrief() {
        String brief;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardPresentInfoModel presentInfo = cardInfoModel.getPresentInfo();
        return (presentInfo == null || (brief = presentInfo.getBrief()) == null) ? "" : brief;
    }

    @Override
    public String getCardPicUrl() {
        String previewImg;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardPresentInfoModel presentInfo = cardInfoModel.getPresentInfo();
        // The card picture URL comes from the present info's preview image field.
        return (presentInfo == null || (previewImg = presentInfo.getPreviewImg()) == null) ? "" : previewImg;
    }

    @Override
    public String getBrandName() {
        String brandName;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardPresentInfoModel presentInfo = cardInfoModel.getPresentInfo();
        return (presentInfo == null || (brandName = presentInfo.getBrandName()) == null) ? "" : brandName;
    }

    @Override
    public String getCardUid() {
        String cardUid;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardBaseInfoModel cardBaseInfo = cardInfoModel.getCardBaseInfo();
        return (cardBaseInfo == null || (cardUid = cardBaseInfo.getCardUid()) == null) ? "" : cardUid;
    }

    @Override
    public String getServiceUid() {
        String serviceUid;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardBaseInfoModel cardBaseInfo = cardInfoModel.getCardBaseInfo();
        return (cardBaseInfo == null || (serviceUid = cardBaseInfo.getServiceUid()) == null) ? "" : serviceUid;
    }

    @Override
    public String getCardSize() {
        String cardSize;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return "";
        }
        CardBaseInfoModel cardBaseInfo = cardInfoModel.getCardBaseInfo();
        return (cardBaseInfo == null || (cardSize = cardBaseInfo.getCardSize()) == null) ? "" : cardSize;
    }

    @Override
    public int getPreviewType() {
        // Local action that returns the parsed preview type as a boxed Integer, or null when the
        // model, the base info or the value is missing.
        final class PreviewTypeAction extends Lambda implements Function0 {

            public PreviewTypeAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String previewType;
                CardInfoModel cardInfoModel = cardInfo;
                if (cardInfoModel != null) {
                    CardBaseInfoModel cardBaseInfo = cardInfoModel.getCardBaseInfo();
                    if (cardBaseInfo != null && (previewType = cardBaseInfo.getPreviewType()) != null) {
                        // parseInt throws NumberFormatException on text such as "x3" or an empty
                        // string; "3" yields 3.
                        return Integer.parseInt(previewType);
                    }
                }
                return null;
            }
        }

        PreviewTypeAction action = new PreviewTypeAction();
        Object result;
        try {
            // Running the action inside try keeps a parse failure from escaping: for "x3" the
            // exception is logged with the method name and the result becomes null.
            result = action.invoke();
        } catch (Exception e) {
            // a failing action is logged and treated as no value
            Object[] args = {"getPreviewType"};
            HosErrorLogger.LogTree[] trees = HosErrorLogger.trees;
            HosErrorLogger.Forest.error(e, "log_hos_sdk->toDoActionSafely->%s->", new Object[]{args});
            result = null;
        }
        // Null, whether from missing data or a failed parse, maps to 0, the same value a stored
        // "0" gives.
        Integer num = (Integer) result;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public OperationResource.ICardInfo.INativeInfo getNativeInfo() {
        NativeParamModel nativeParam;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            // A wrapper is returned even without a model, so this getter never returns null and
            // callers can chain on it; the JS and widget getters do the same.
            return new NativeInfoWrapper(null);
        }
        CardParamModel cardParam = cardInfoModel.getCardParam();
        // A missing param model and missing native params both pass null into the wrapper.
        return new NativeInfoWrapper((cardParam == null || (nativeParam = cardParam.getNativeParam()) == null) ? null : nativeParam);
    }

    @Override
    public OperationResource.ICardInfo.IJsInfo getJsInfo() {
        JSParamModel jsParam;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return new JsInfoWrapper(null);
        }
        CardParamModel cardParam = cardInfoModel.getCardParam();
        return new JsInfoWrapper((cardParam == null || (jsParam = cardParam.getJsParam()) == null) ? null : jsParam);
    }

    @Override
    public OperationResource.ICardInfo.IWidgetInfo getWidgetInfo() {
        WidgetParamModel widgetParam;
        CardInfoModel cardInfoModel = cardInfo;
        if (cardInfoModel == null) {
            return new WidgetInfoWrapper(null);
        }
        CardParamModel cardParam = cardInfoModel.getCardParam();
        return new WidgetInfoWrapper((cardParam == null || (widgetParam = cardParam.getWidgetParam()) == null) ? null : widgetParam);
    }
}

package com.hihonor.servicerecommend;

import com.hihonor.servicerecommend.IRecommendCallback;
import com.hihonor.servicerecommend.IReportRecommendCallback;

interface IRecommendService {
    void getRemoteRecommendCards(IRecommendCallback callback, String pkgName);
    void getLocalRecommendCards(IRecommendCallback callback);
    void getNewRemoteRecommendCards(IRecommendCallback callback, String pkgName, in List<String> moduleIds);
    void reportRemoteRecommendCards(String cardType, IReportRecommendCallback callback);
}

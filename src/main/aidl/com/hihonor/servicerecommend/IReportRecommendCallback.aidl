package com.hihonor.servicerecommend;

// Declared for the imports only: its Java is kept in src/main/java.
interface IReportRecommendCallback {
    void reportRecommendResult(int result);
}

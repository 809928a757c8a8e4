package com.hihonor.servicerecommend;

interface IRecommendCallback {
    void recommendServiceFail(int code);
    void recommendCards(String cards);
    void recommendNewCards(String cards);
}

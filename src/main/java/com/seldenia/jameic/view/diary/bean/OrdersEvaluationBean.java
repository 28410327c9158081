/*
 * Scores for one order review: a composite score, effect, major, environment and service ratings
 * as doubles, plus the review text.
 */
package com.seldenia.jameic.view.diary.bean;

public class OrdersEvaluationBean {

    public double compositeScore;
    public double effect;
    public double major;
    public double environment;
    public double service;
    public String content;
}

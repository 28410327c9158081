/*
 * Turns a raw response body string into a typed result.
 */
package com.seldenia.jameic.http;

public interface ResponseParser<T> {

    T parse(String content);
}

/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.seldenia.jameic.view.adapter;

public class DocumentDetailsCommentAdapter {
}

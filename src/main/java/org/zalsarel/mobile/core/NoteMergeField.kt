package org.zalsarel.mobile.core

/** The fields a three-way note merge decides on. */
enum class NoteMergeField { TITLE, CONTENT, CATEGORY, FAVORITE }

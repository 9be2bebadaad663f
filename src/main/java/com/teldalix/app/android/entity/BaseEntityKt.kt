/*
 * Defines the default error text returned when a response carries no reason.
 */
@file:JvmName("BaseEntityKt")

package com.teldalix.app.android.entity

const val ERROR_STR: String = "网络请求失败"

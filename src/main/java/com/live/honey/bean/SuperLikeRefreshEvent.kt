/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.live.honey.bean

class SuperLikeRefreshEvent {}

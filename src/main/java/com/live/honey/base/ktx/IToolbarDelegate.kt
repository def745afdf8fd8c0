/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package com.live.honey.base.ktx

interface IToolbarDelegate

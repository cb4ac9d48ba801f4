/*
 * Empty open class with no members, so other classes may extend it.
 */
package com.nortanix.xindongfawu.bean

open class BaseBean

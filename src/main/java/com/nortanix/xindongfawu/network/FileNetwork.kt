/*
 * Declares an empty class with no members, state or behavior.
 */
package com.nortanix.xindongfawu.network

class FileNetwork

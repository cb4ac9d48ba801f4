/*
 * Holds one nullable, mutable Application reference shared process-wide, null until assigned.
 */
package com.nortanix.base

import android.app.Application

object AppObject {
     var app: Application? = null
}

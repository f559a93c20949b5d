/*
 * Holds the first-time permission bundle key, visible only inside this file.
 */
package com.renrato.ui.connectionmodule.bleDialogs

private const val isFirstTimePermissionConstant = "isFirstTimePermission"

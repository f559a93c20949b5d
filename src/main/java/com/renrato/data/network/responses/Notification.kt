/*
 * Empty class with no properties or methods, so it carries no data.
 */
package com.renrato.data.network.responses

class Notification

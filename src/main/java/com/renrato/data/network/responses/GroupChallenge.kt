/*
 * Declares GroupChallenge as a class with no properties or body.
 */
package com.renrato.data.network.responses

class GroupChallenge

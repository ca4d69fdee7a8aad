/*
 * Has no fields, so every instance carries the same nothing.
 */
package com.zenvatec.data.models

class EventBusRefreshGooglePlayCache

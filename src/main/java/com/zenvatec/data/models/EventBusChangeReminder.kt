/*
 * An empty class, so only its type can carry any meaning.
 */
package com.zenvatec.data.models

class EventBusChangeReminder

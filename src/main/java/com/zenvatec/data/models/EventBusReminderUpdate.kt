/*
 * An empty class whose instances hold no data at all.
 */
package com.zenvatec.data.models

class EventBusReminderUpdate

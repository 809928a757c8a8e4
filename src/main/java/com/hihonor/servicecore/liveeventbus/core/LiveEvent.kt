package com.hihonor.servicecore.liveeventbus.core

/**
 * An event type whose class name is its channel name on the bus.
 */
interface LiveEvent

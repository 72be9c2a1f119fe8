/*
 * Adds no fields; only its class sets the failure screen's restart target.
 */
package com.protocol.response.ack;

import com.protocol.AckBean;

public class PvpLadderBattleEndAck extends AckBean {
}

/*
 * Adds no fields; the failure screen picks its restart target by this class.
 */
package com.protocol.response.ack;

import com.protocol.AckBean;

public class EndChallengBattleAck extends AckBean {
}

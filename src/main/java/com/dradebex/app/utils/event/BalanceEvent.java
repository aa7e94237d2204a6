package com.dradebex.app.utils.event;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The user's balance changed (socket push remote_user_gold_change). The gold amounts are kept as
 * received, in hundredths.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BalanceEvent extends BaseEvent {
    private int before_gold;
    private int behind_gold;
    private String seq;
    private int pay_record_id;

    public BalanceEvent(String cmd, int before_gold, int behind_gold, String seq, int pay_record_id) {
        super(cmd);
        this.before_gold = before_gold;
        this.behind_gold = behind_gold;
        this.seq = seq;
        this.pay_record_id = pay_record_id;
    }

    /**
     * The new balance as display text, divided by 100 with integer division like MyApp.balance:
     * 250 gives "2".
     */
    public String getBehind_gold() {
        return String.valueOf(behind_gold / 100);
    }
}

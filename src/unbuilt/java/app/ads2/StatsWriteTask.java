package app.ads2;

import com.dranolio.feature.domain.model.database_entity.Stats;

import java.util.concurrent.Callable;

import l8.v_2;

import r1.y_2;

/**
 * Same flow as AchievementWriteTask, except the database and the two adapters come from the
 * AdManager fields a, b and c.
 */
public final class StatsWriteTask implements Callable {
    public final int type;
    public final AdManager owner;
    public final Stats stats;

    public StatsWriteTask(AdManager adManager, Stats stats, int i) {
        this.type = i;
        this.owner = adManager;
        this.stats = stats;
    }

    public final v_2 execute() {
        v_2 result = v_2.a;
        y_2 db = (y_2) this.owner.a;
        switch (this.type) {
            case 0:
                // j in finally ends the transaction even if the write fails; n runs only after the
                // write succeeds.
                db.c();
                try {
                    ((r1.g_2) this.owner.b).z(this.stats);
                    db.n();
                } finally {
                    db.j();
                }
                return result;
            default:
                db.c();
                try {
                    r1.g_2 updateAdapter = (r1.g_2) this.owner.c;
                    v1.g_2 statement = updateAdapter.c();
                    // The statement goes back through s even when binding or h throws.
                    try {
                        updateAdapter.y(statement, this.stats);
                        statement.h();
                    } finally {
                        updateAdapter.s(statement);
                    }
                    db.n();
                } finally {
                    db.j();
                }
                return result;
        }
    }

    @Override
    public final Object call() {
        v_2 result = v_2.a;
        int i = this.type;
        // Both branches run execute and return the same value; only execute uses the type.
        if (i != 0) {
            execute();
            return result;
        }
        execute();
        return result;
    }
}

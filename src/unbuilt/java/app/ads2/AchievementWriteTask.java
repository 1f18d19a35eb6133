package app.ads2;

import com.dranolio.feature.domain.model.database_entity.Achievement;

import java.util.concurrent.Callable;

import l8.v_2;

import r1.y_2;

/**
 * Type 0 calls z on the adapter in the DAO's second field; any other type binds and runs the
 * update statement from the third field.
 */
public final class AchievementWriteTask implements Callable {
    public final int type;
    public final AchievementDao owner;
    public final Achievement achievement;

    public AchievementWriteTask(AchievementDao achievementDao, Achievement achievement, int i) {
        this.type = i;
        this.owner = achievementDao;
        this.achievement = achievement;
    }

    public final v_2 execute() {
        v_2 result = v_2.a;
        int i = this.type;
        Achievement achievement = this.achievement;
        AchievementDao achievementDao = this.owner;
        switch (i) {
            case 0:
                ((y_2) achievementDao.first).c();
                try {
                    ((r1.g_2) achievementDao.second).z(achievement);
                    ((y_2) achievementDao.first).n();
                } finally {
                    ((y_2) achievementDao.first).j();
                }
                return result;
            default:
                ((y_2) achievementDao.first).c();
                try {
                    r1.g_2 updateAdapter = (r1.g_2) achievementDao.third;
                    v1.g_2 statement = updateAdapter.c();
                    // The statement is returned through s even when binding or h throws.
                    try {
                        updateAdapter.y(statement, achievement);
                        statement.h();
                    } finally {
                        updateAdapter.s(statement);
                    }
                    ((y_2) achievementDao.first).n();
                } finally {
                    ((y_2) achievementDao.first).j();
                }
                return result;
        }
    }

    @Override
    public final Object call() {
        v_2 result = v_2.a;
        int i = this.type;
        // Both branches run execute and return the same value; the type matters only inside
        // execute.
        if (i != 0) {
            execute();
            return result;
        }
        execute();
        return result;
    }
}

/*
 * Computes a schedule's time values as Instants, and the tag picks which owner field is parsed on
 * each invoke. Tags 0 and 2 parse expiresAt and give null when it is absent or not ISO-8601 text.
 * Tag 1 and every other tag parse publishedAt and fall back to Instant.EPOCH on any parse failure.
 */
package scheduler.model;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;

import java.time.Instant;

public final class InstantSupplier implements Function0 {
	
	public final int tag;
	
	public final Schedule owner;

	public InstantSupplier(Schedule owner, int tag) {
		this.tag = tag;
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		switch (tag) {
			case 0 -> {
				final String expiresAt = owner.expiresAt;
				if (expiresAt == null)
                    return null;
				Object parsed;
				try {
					parsed = Instant.parse(expiresAt);
				} catch (Throwable e) {
					// The failure is wrapped as a Result failure value, so the return line can
					// tell it apart with instanceof.
					parsed = ResultKt.createFailure(e);
				}
				return parsed instanceof Result.Failure ? null : (Instant) parsed;
			}
			case 1 -> {
				Object parsed;
				try {
					parsed = Instant.parse(owner.publishedAt);
				} catch (Throwable e) {
					parsed = ResultKt.createFailure(e);
				}
				// A null publishedAt also lands on EPOCH, because Instant.parse throws on null and
				// the catch turns that into a failure.
				return parsed instanceof Result.Failure ? Instant.EPOCH : (Instant) parsed;
			}
			case 2 -> {
				final String expiresAt = owner.expiresAt;
				if (expiresAt == null)
                    return null;
				Object parsed;
				try {
					parsed = Instant.parse(expiresAt);
				} catch (Throwable e) {
					parsed = ResultKt.createFailure(e);
				}
				return parsed instanceof Result.Failure ? null : (Instant) parsed;
			}
			default -> {
				Object parsed;
				try {
					parsed = Instant.parse(owner.publishedAt);
				} catch (Throwable e) {
					parsed = ResultKt.createFailure(e);
				}
				return parsed instanceof Result.Failure ? Instant.EPOCH : (Instant) parsed;
			}
		}
	}

}

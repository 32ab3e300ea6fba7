/*
 * Builds every batch row type by reflection and checks the values of its double fields, the keys
 * of toMap and the layout of toString. Metrics rows are expected to clamp negative values to zero
 * while keeping NaN; application-service rows keep negative values and expose only domainId and
 * domainName in their map.
 */
package com.aries.extension.data.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aries.extension.data.BatchData;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class BatchDataTest {

	@ParameterizedTest
	@ValueSource(classes = {MetricsAsBusiness.class, MetricsAsDomain.class, MetricsAsInstance.class,
			MetricsDataAsBusiness.class, MetricsDataAsDomain.class, MetricsDataAsInstance.class})
	void metricsAreClampedBelowAtZero(Class<?> type) throws Exception {
		assertMetrics(create(type, -2.5), 0.0);
		// NaN is expected to come through unchanged rather than be turned into zero.
		assertMetrics(create(type, Double.NaN), Double.NaN);

		BatchData data = create(type, 7.5);
		assertMetrics(data, 7.5);
		// Both map entries show 7.5 because create passes the same metric to every double
		// parameter.
		assertEquals(new HashSet<String>(Arrays.asList("service_time", "service_count")), data.toMap().keySet());
		assertPairs(data, "service_time:7.5, ", "service_count:7.5, ");
	}

	@ParameterizedTest
	@ValueSource(classes = {ApplicationService.class, ApplicationServiceData.class})
	void applicationRowsKeepNegativeValues(Class<?> type) throws Exception {
		BatchData data = create(type, -2.5);
		assertMetrics(data, -2.5);
		// The expected value is cast to short because the map holds a boxed Short, and an Integer
		// 1 would not equal it.
		assertEquals((short) 1, data.toMap().get("domainId"));
		assertEquals(2, data.toMap().size());
		assertPairs(data, "domainId:1, ", "domainName:shop, ");
	}

	/** Builds a row with every double argument set to metric. */
	private static BatchData create(Class<?> type, double metric) throws Exception {
		// The order of getConstructors is unspecified, so this relies on each tested type
		// declaring a single public constructor.
		Constructor<?> constructor = type.getConstructors()[0];
		Class<?>[] types = constructor.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			// Values are chosen by parameter type; every non-primitive parameter gets the String
			// "shop", so a constructor taking another reference type would fail in newInstance
			// with IllegalArgumentException.
			if (types[i] == short.class) {
				args[i] = (short) 1;
			} else if (types[i] == int.class) {
				args[i] = 2;
			} else if (types[i] == long.class) {
				args[i] = 3L;
			} else if (types[i] == double.class) {
				args[i] = metric;
			} else {
				args[i] = "shop";
			}
		}
		return (BatchData) constructor.newInstance(args);
	}

	private static void assertMetrics(BatchData data, double expected) throws Exception {
		// getFields returns only public fields, inherited ones included; the field name is passed
		// as the failure message.
		for (Field field : data.getClass().getFields()) {
			if (field.getType() == double.class) {
				assertEquals(expected, field.getDouble(data), field.getName());
			}
		}
	}

	/** toString lists each map entry as "key:value, " in map order, then a newline. */
	private static void assertPairs(BatchData data, String first, String second) {
		String text = data.toString();
		// Either order is accepted because the map's iteration order is not fixed.
		assertTrue(text.equals(first + second + "\n") || text.equals(second + first + "\n"), text);
	}
}

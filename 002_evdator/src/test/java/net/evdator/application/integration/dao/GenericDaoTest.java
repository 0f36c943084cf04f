/*
 * Exercises the generic DAO contract through DAO beans fetched by name from the business context.
 * It covers save, find, update and delete of a CatCete row, and the logical delete that sets
 * eliminado to "1" and hides a row from findAllCatCete. It also checks error code 100 on a second
 * save with the same key, the filters of findByExampleWithDates on Bitacora, and findByExample
 * matching only the filled part of a CatPagaduria embedded id. Fixed keys from 987001 up keep the
 * test rows apart, and tests delete their row first so leftovers of an earlier run do not change
 * the result.
 */
package net.evdator.application.integration.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.Main;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatBanco;
import net.evdator.application.integration.entity.CatCete;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.common.gdao.IGenericDao;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The generic DAO's rules, through the DAO beans of the business context and its persistence
 * unit: each DAO call runs in its own transaction, as the services make them.
 */
public class GenericDaoTest {

	/**
	 * Base key of the CETE rows; the tests use CETE_ID, CETE_ID + 1 and CETE_ID + 2 so none
	 * touches another's row.
	 */
	private static final int CETE_ID = 987001;

	/**
	 * Ramo key of the catalog rows the pagaduria test builds; RAMO + 1 is a second ramo.
	 */
	private static final int RAMO = 987001;

	private static ICatalogoCetesDAO cetes;

	@BeforeClass
	public static void start() {
		cetes = Main.businessContext().getBean("CetesDAO", ICatalogoCetesDAO.class);
	}

	@AfterClass
	public static void stop() {
		Main.businessContext().close();
	}

	@Test
	public void saveFindUpdateDeleteRoundTrip() {
		// Clears a leftover row first, so save starts from an absent key.
		removeCete(CETE_ID);
		cetes.save(new CatCete(CETE_ID, (short) 3, 1.5, "0", fecha(2001, 1, 10)));

		CatCete leido = cetes.findById(CETE_ID);
		assertEquals(1.5, leido.getPorcentajeAplicar(), 0.0);
		assertEquals(fecha(2001, 1, 10), leido.getFecha());

		leido.setPorcentajeAplicar(2.25);
		cetes.update(leido);
		// Read again by key, so the value checked is the stored one and not the object just
		// updated.
		assertEquals(2.25, cetes.findById(CETE_ID).getPorcentajeAplicar(), 0.0);

		// delete gets a freshly read entity; afterwards findById returns null for the key.
		cetes.delete(cetes.findById(CETE_ID));
		assertNull(cetes.findById(CETE_ID));
	}

	@Test
	public void logicalDeleteHidesTheRowFromFindAll() {
		int id = CETE_ID + 1;
		removeCete(id);
		CatCete cete = new CatCete(id, (short) 2, 4.0, "0", fecha(2001, 2, 1));
		cetes.save(cete);
		assertTrue(ids(cetes.findAllCatCete()).contains(id));

		// true means the row was flagged; it stays in the table with eliminado "1", as findById
		// shows next.
		assertTrue(cetes.deleteCatCete(cete));
		assertFalse(ids(cetes.findAllCatCete()).contains(id));
		assertEquals("1", cetes.findById(id).getEliminado());
		assertFalse("a second delete flags nothing", cetes.deleteCatCete(cete));
		// The logical delete keeps the row, so it is removed physically to leave the key free for
		// the next run.
		removeCete(id);
	}

	@Test
	public void saveOfADuplicateKeyStopsWithError100() {
		int id = CETE_ID + 2;
		removeCete(id);
		cetes.save(new CatCete(id, (short) 1, 1.0, "0", fecha(2001, 3, 1)));
		try {
			cetes.save(new CatCete(id, (short) 1, 9.0, "0", fecha(2001, 3, 1)));
			fail("a second row with the same key was saved");
		} catch (SiicException e) {
			assertEquals(100, e.getCodigo());
		} finally {
			// Runs whether the second save failed as expected or not.
			removeCete(id);
		}
	}

	@Test
	public void queryFromFragmentsFiltersAndEmptyExampleListsAll() {
		IBitacoraDAO bitacoras = Main.businessContext().getBean("bitacoraDao", IBitacoraDAO.class);
		// A table name unique to this run, so filtering by table sees only the two rows saved
		// here.
		String tabla = "DAO" + System.currentTimeMillis();
		Bitacora enero = bitacora(tabla, fecha(2001, 1, 10));
		Bitacora marzo = bitacora(tabla, fecha(2001, 3, 10));
		bitacoras.save(enero);
		bitacoras.save(marzo);

		Bitacora ejemplo = new Bitacora();
		ejemplo.setNombreTabla(tabla);
		// January 1 to 31 of 2001 holds only the January row; the row dated March 10 falls outside
		// the range.
		List<Bitacora> enRango = bitacoras.findByExampleWithDates(ejemplo, fecha(2001, 1, 1), fecha(2001, 1, 31));
		assertEquals(1, enRango.size());
		// save fills the generated id of the passed entity, which this comparison relies on.
		assertEquals(enero.getIdBitacora(), enRango.get(0).getIdBitacora());

		ejemplo.setIdBitacora(marzo.getIdBitacora());
		// With null dates only the example's fields filter: table name plus the March id select
		// one row.
		List<Bitacora> porId = bitacoras.findByExampleWithDates(ejemplo, null, null);
		assertEquals(1, porId.size());
		assertEquals(fecha(2001, 3, 10), porId.get(0).getFecha());

		List<Integer> todos = new ArrayList<Integer>();
		// An empty example with null dates applies no filter, so both rows saved here are listed
		// among all others.
		for (Bitacora b : bitacoras.findByExampleWithDates(new Bitacora(), null, null)) {
			todos.add(b.getIdBitacora());
		}
		assertTrue(todos.contains(enero.getIdBitacora()));
		assertTrue(todos.contains(marzo.getIdBitacora()));
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void findByExampleMatchesPartOfAnEmbeddedId() {
		IGenericDao pagadurias = Main.businessContext().getBean("catPagaduriaDAO", IGenericDao.class);
		// ensure builds the parent rows the pagadurias refer to: bank RAMO, entity 87, delegation
		// (RAMO, "87") and ramos RAMO and RAMO + 1.
		CatBanco banco = ensure("cICatalogoBancosDAO", RAMO, new CatBanco(RAMO));
		CatEntidadFed entidad = ensure("catalogoEntidadFederativaDAO", 87, new CatEntidadFed(87));
		CatDelegacionId delegacionId = new CatDelegacionId(RAMO, "87");
		CatDelegacion delegacion = ensure("catalogoDelegacionesDAO", delegacionId,
				new CatDelegacion(delegacionId, banco, entidad));
		ensure("catalogoRamosDAO", RAMO, new CatRamo(RAMO));
		ensure("catalogoRamosDAO", RAMO + 1, new CatRamo(RAMO + 1));
		// Two pagadurias under RAMO and one DAO1 under RAMO + 1, so a match on idCatPagaduria
		// alone would bring back a wrong row.
		for (Object[] clave : new Object[][] { { "DAO1", RAMO }, { "DAO2", RAMO }, { "DAO1", RAMO + 1 } }) {
			CatPagaduriaId id = new CatPagaduriaId((String) clave[0], (Integer) clave[1]);
			ensure("catPagaduriaDAO", id, new CatPagaduria(id, delegacion, new CatRamo((Integer) clave[1])));
		}

		CatPagaduria ejemplo = new CatPagaduria();
		// Only the ramo part of the id is set; the null part must not filter, so both RAMO rows
		// return and the RAMO + 1 row does not.
		ejemplo.setId(new CatPagaduriaId(null, RAMO));
		List<String> leidas = new ArrayList<String>();
		for (CatPagaduria p : (List<CatPagaduria>) pagadurias.findByExample(ejemplo)) {
			assertEquals(Integer.valueOf(RAMO), p.getId().getIdCatRamo());
			leidas.add(p.getId().getIdCatPagaduria());
		}
		assertEquals(2, leidas.size());
		assertTrue(leidas.toString(), leidas.contains("DAO1") && leidas.contains("DAO2"));
	}

	/**
	 * Physical delete when the row exists; nothing happens when the key is absent.
	 */
	private static void removeCete(int id) {
		CatCete old = cetes.findById(id);
		if (old != null) {
			cetes.delete(old);
		}
	}

	/** The row under this key, saved through the named DAO bean when it is not there yet. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T> T ensure(String dao, Object id, T entity) {
		IGenericDao bean = Main.businessContext().getBean(dao, IGenericDao.class);
		// An existing row is returned and the given entity is discarded, so reruns reuse rows made
		// earlier.
		T found = (T) bean.findById(id);
		if (found != null) {
			return found;
		}
		bean.save(entity);
		// Confirms the saved row is found under the same key.
		assertNotNull(bean.findById(id));
		return entity;
	}

	private static Bitacora bitacora(String tabla, Date fecha) {
		Bitacora b = new Bitacora();
		b.setNombreTabla(tabla);
		b.setFecha(fecha);
		b.setHora("10:00:00");
		b.setIpMaquina("127.0.0.1");
		return b;
	}

	private static List<Integer> ids(List<CatCete> rows) {
		List<Integer> ids = new ArrayList<Integer>();
		for (CatCete c : rows) {
			ids.add(c.getIdCatCete());
		}
		return ids;
	}

	private static Date fecha(int anio, int mes, int dia) {
		Calendar c = Calendar.getInstance();
		// clear zeroes the time fields, so equal dates compare equal; mes is 1-based while
		// Calendar's month is 0-based, e.g. fecha(2001, 1, 10) sets month 0, January 10 at
		// midnight.
		c.clear();
		c.set(anio, mes - 1, dia);
		return c.getTime();
	}
}

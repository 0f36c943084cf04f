/*
 * Serves the interest-rate catalog through a Spring-injected DAO, and lists loan types as value
 * objects through a second DAO. The plain create, read, update and delete methods pass straight
 * through to the rate DAO. findByCatTasaInteresVariable holds the logic: it loads the rates of one
 * loan type and expands each into one record per fortnight between its start and end. It uses
 * quincenasEntre to count those fortnights on a 24-per-year calendar. Both DAO fields must be
 * injected before any method is called.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTasaInteresDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO;
import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.CRUDCatalogoTasaInteresService;
import net.evdator.application.vo.CatTipoPrestamoVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTasaInteresServiceImpl implements CRUDCatalogoTasaInteresService
{
	/**
	 * Backs every method here that reads or writes interest-rate records.
	 */
	@Autowired
	@Qualifier("crudCatalogoTasaInteresDAO")
	private ICatalogoTasaInteresDAO crudCatalogoTasaInteresDAO;

	/**
	 * Used only by getAllCatTipoPrestamoVO, and exposed through the getter and setter below.
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoPrestamoDAO")
	private ICatalogoTipoPrestamoDAO crudCatalogoTipoPrestamoDAO;

	/**
	 * Returns true whenever the DAO call returns, so a caller learns of a failure only through an
	 * exception from the DAO; save and update follow the same rule.
	 */
	public boolean deleteCatTasaInteres(CatTasaInteres cattasainteres)
	{
		crudCatalogoTasaInteresDAO.deleteCatTasaInteres(cattasainteres);
		return true;
	}

	public List<CatTasaInteres> findCatTasaInteress()
	{
		List<CatTasaInteres> cattasainteress = crudCatalogoTasaInteresDAO.findAllCatTasaInteres();
		return cattasainteress;
	}

	public boolean saveCatTasaInteres(CatTasaInteres cattasainteres)
	{
		crudCatalogoTasaInteresDAO.save(cattasainteres);
		return true;
	}

	public CatTasaInteres findCatTasaInteresById(Integer id)
	{
		return crudCatalogoTasaInteresDAO.findByIdCatTasaInteres(id);
	}

	public boolean updateCatTasaInteres(CatTasaInteres cattasainteres)
	{
		crudCatalogoTasaInteresDAO.update(cattasainteres);
		return true;
	}

	/**
	 * Casts each query-by-example result to CatTasaInteres, so a result of any other type throws
	 * ClassCastException; an empty result gives an empty list.
	 */
	public List<CatTasaInteres> findCatTasaInteres(CatTasaInteres entity)
	{
		List<Object> objetos = crudCatalogoTasaInteresDAO.findByExample(entity);

		List<CatTasaInteres> cattasainteress = new ArrayList<CatTasaInteres>();
		CatTasaInteres entidad = new CatTasaInteres();

		for (Object objeto : objetos)
		{
			entidad = (CatTasaInteres) objeto;
			cattasainteress.add(entidad);
		}
		return cattasainteress;
	}

	/**
	 * Builds one value object per loan type, in DAO order, copying its id, description,
	 * authorization and cancellation codes and deleted flag.
	 */
	@Override
	public List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO()
	{
		CatTipoPrestamoVO catTipoPrestamoDTO;
		List<CatTipoPrestamoVO> lista = new ArrayList<CatTipoPrestamoVO>();

		for (CatTipoPrestamo relEntity : crudCatalogoTipoPrestamoDAO.findAllCatTipoPrestamo())
		{
			catTipoPrestamoDTO = new CatTipoPrestamoVO(relEntity.getIdCatTipoPrestamo(), relEntity.getDescripcion(), 
					relEntity.getCodigoAutorizacion(), relEntity.getCodigoCancelacion(), relEntity.getEliminado());
			lista.add(catTipoPrestamoDTO);
		}
		return lista;
	}

	public ICatalogoTipoPrestamoDAO getCatalogoTipoPrestamoDAO()
	{
		return crudCatalogoTipoPrestamoDAO;
	}

	public void setCrudCatalogoTipoPrestamoDAO(ICatalogoTipoPrestamoDAO CatalogoTipoPrestamoDAO)
	{
		this.crudCatalogoTipoPrestamoDAO = CatalogoTipoPrestamoDAO;
	}

	/**
	 * Returns the fortnights covered by each rate record of the given loan type, in DAO order, as
	 * separate records; an empty DAO result is logged and gives an empty list. Each copy keeps the
	 * source's id, end, rate and flags and differs only in its start year and fortnight.
	 */
	public List<CatTasaInteres> findByCatTasaInteresVariable(Integer id)
	{
		List<CatTasaInteres> retVal = new ArrayList<CatTasaInteres>();
		List<CatTasaInteres> entidades = crudCatalogoTasaInteresDAO.findByCatTasaInteresVariable(id);

		if (entidades.isEmpty())
		{
			Log.info("No se encontraron registros para findByCatTasaInteresVariable con tipo de prestamo ID: " + id
					+ " en CRUDCatalogoTasaInteresServiceImpl ");
		}
		else
		{
			for (Iterator iterator = entidades.iterator(); iterator.hasNext();)
			{
				int quincenas = 0;

				CatTasaInteres catTasaInteres = (CatTasaInteres) iterator.next();

				Log.info("ID: " + catTasaInteres.getIdCatTasaInteres());

				// Calcula el numero de quincenas entre el que inicia la variabilidad y la anterior al que la va afectar
				quincenas = quincenasEntre(new Quincena(catTasaInteres.getAnioInicio(), catTasaInteres
						.getQuincenaInicio()), new Quincena(catTasaInteres.getAnioFin(), catTasaInteres
						.getQuincenaFin()), false);

				Log.info("Numero de quincenas: " + quincenas);

				/** Agrega el registro de inicio */
				if (quincenas == 1)
				{
					// A one-step span yields two records: the source itself and a copy moved one
					// fortnight later.
					retVal.add(catTasaInteres);

					CatTasaInteres auxiliar = new CatTasaInteres();

					auxiliar.setAnioFin(catTasaInteres.getAnioFin());
					auxiliar.setAnioInicio(catTasaInteres.getAnioInicio());
					auxiliar.setCatTipoPrestamo(catTasaInteres.getCatTipoPrestamo());
					auxiliar.setEliminado(catTasaInteres.getEliminado());
					auxiliar.setIdCatTasaInteres(catTasaInteres.getIdCatTasaInteres());
					auxiliar.setQuincenaFin(catTasaInteres.getQuincenaFin());
					auxiliar.setQuincenaInicio(catTasaInteres.getQuincenaInicio());
					auxiliar.setTasa(catTasaInteres.getTasa());
					auxiliar.setTasaVariable(catTasaInteres.getTasaVariable());

					// Fortnight 24 is the last of the year, so it wraps to fortnight 1 of the next
					// year: (2020, 24) becomes (2021, 1).
					if (auxiliar.getQuincenaInicio() < 24)
					{
						auxiliar.setQuincenaInicio(auxiliar.getQuincenaInicio() + 1);
					}
					else
					{
						auxiliar.setQuincenaInicio(1);
						auxiliar.setAnioInicio(auxiliar.getAnioInicio() + 1);
					}

					retVal.add(auxiliar);

					Log.info("Entramos a quincenas == 1");

				}
				else if (quincenas == 0)
				{
					// Start and end fall in the same fortnight, so only the source record is
					// returned.
					retVal.add(catTasaInteres);
					Log.info("Entramos a quincenas == 0");
				}
				else
				{
					// Makes quincenas + 1 copies, since i runs from 0 to quincenas inclusive, and
					// does not add the source itself. While start + i stays within 24, the copy
					// gets that fortnight in the start year. Past 24, quincenitas counts 1, 2, ...
					// in the following years, and each wrap after 24 raises anios. Example: start
					// (2020, 23) with quincenas 3 gives (2020, 23), (2020, 24), (2021, 1), (2021,
					// 2). A negative count adds nothing.
					int anios = 1;
					int quincenitas = 1;

					Log.info("Entramos a quincenas > 1");

					for (int i = 0; i <= quincenas; i++)
					{
						Log.info("catTasaInteres.getQuincenaInicio(): " + catTasaInteres.getQuincenaInicio());

						int k = catTasaInteres.getQuincenaInicio() + i;
						CatTasaInteres auxiliar = new CatTasaInteres();

						auxiliar.setAnioFin(catTasaInteres.getAnioFin());
						auxiliar.setAnioInicio(catTasaInteres.getAnioInicio());
						auxiliar.setCatTipoPrestamo(catTasaInteres.getCatTipoPrestamo());
						auxiliar.setEliminado(catTasaInteres.getEliminado());
						auxiliar.setIdCatTasaInteres(catTasaInteres.getIdCatTasaInteres());
						auxiliar.setQuincenaFin(catTasaInteres.getQuincenaFin());
						auxiliar.setQuincenaInicio(catTasaInteres.getQuincenaInicio());
						auxiliar.setTasa(catTasaInteres.getTasa());
						auxiliar.setTasaVariable(catTasaInteres.getTasaVariable());

						Log.info("Entramos a quincenas: " + catTasaInteres.getQuincenaInicio() + " i: " + i + " = "
								+ (catTasaInteres.getQuincenaInicio() + i));

						boolean bandera = false;

						// La quincena rebasa la ultima del año
						if (k > 24)
							bandera = true;

						if (bandera)
						{
							// Cambio de año entre los registros
							if (quincenitas > 24)
							{
								quincenitas = 1;
								anios++;
							}

							auxiliar.setQuincenaInicio(quincenitas);

							auxiliar.setAnioInicio(catTasaInteres.getAnioInicio() + anios);
							retVal.add(auxiliar);
							quincenitas++;
						}
						else
						{
							Log.info("setQuincenaInicio: " + k);
							auxiliar.setQuincenaInicio(k);
							retVal.add(auxiliar);
						}
					}
				}

			}
		}

		return retVal;
	}

	/**
	 * Counts fortnight steps from inicio to fin, using 24 per year (12 when pensionado, which no
	 * call in this class passes). Across years it adds whole years plus the partial ones: (2020,
	 * 20) to (2021, 3) gives 0*24 + (24-20) + 3 = 7. When fin's year is not later, only the
	 * fortnight numbers are subtracted, so the result can be negative.
	 */
	private int quincenasEntre(Quincena inicio, Quincena fin, boolean pensionado)
	{
		int numQuincenas = pensionado ? 12 : 24;

		Log.info("Quincena Inicio" + inicio.numQuincena);
		Log.info("Quincena fin" + fin.numQuincena);

		if (fin.anio > inicio.anio)
		{
			Log.info("Año fin mayor");
			int difanios = (fin.anio - inicio.anio);
			if (inicio.numQuincena > fin.numQuincena)
			{
				return ((difanios - 1) * numQuincenas) + (numQuincenas - inicio.numQuincena) + fin.numQuincena;
			}
			else
			{
				return (difanios * numQuincenas) + (fin.numQuincena - inicio.numQuincena);
			}
		}
		else
		{
			Log.info("Años iguales: " + (fin.numQuincena - inicio.numQuincena));
			return (fin.numQuincena - inicio.numQuincena);
		}
	}

}

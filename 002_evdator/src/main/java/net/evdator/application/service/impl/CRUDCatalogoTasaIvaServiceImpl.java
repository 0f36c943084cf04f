/*
 * Maintains the VAT-rate catalog through a Spring-injected DAO, with extra rules for records of
 * type "F". The rate currently in force for that type cannot be deleted, and saving one also
 * passes the saved record's id to crudCatalogoIvaFronterizoDAO. findByCatTasaIvaVariable gathers
 * the rates of one type between a desired and a current year and fortnight, one year at a time. It
 * then expands each rate into one record per fortnight until the next rate begins. quincenasEntre
 * counts the fortnights on a 24-per-year calendar.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoIvaFronterizoDAO;
import net.evdator.application.integration.dao.ICatalogoTasaIvaDAO;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.CRUDCatalogoTasaIvaService;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTasaIvaServiceImpl implements CRUDCatalogoTasaIvaService
{
	@Autowired
	@Qualifier("crudCatalogoTasaIvaDAO")
	private ICatalogoTasaIvaDAO crudCatalogoTasaIvaDAO;

	/**
	 * Used only when saving records of type "F".
	 */
	@Autowired
	@Qualifier("crudCatalogoTasaIvaFronterizoDAO")
	private ICatalogoIvaFronterizoDAO crudCatalogoIvaFronterizoDAO;

	/**
	 * getTipoIva must be non-null. For type "F" in any case, the current rate of that type is
	 * fetched; if its id matches, deletion is refused and false is returned. Other types go
	 * straight to the DAO, which supplies the result.
	 */
	public boolean deleteCatTipoIva(CatTipoIva cattipoiva)
	{
		CatTipoIva actual = null;
		boolean retVal = false;

		if (cattipoiva.getTipoIva().equalsIgnoreCase("F"))
		{
			actual = crudCatalogoTasaIvaDAO.findCatTipoIvaTasaActual(cattipoiva.getTipoIva());
			if (actual.getIdCatTipoIva().intValue() == cattipoiva.getIdCatTipoIva().intValue())
			{
				Log.info("No se puede eliminar el IVA Fronterizo Actual");
			}
			else
			{
				retVal = crudCatalogoTasaIvaDAO.deleteCatTipoIva(cattipoiva);
			}
			return retVal;
		}
		else
		{
			return crudCatalogoTasaIvaDAO.deleteCatTipoIva(cattipoiva);
		}
	}

	public List<CatTipoIva> findCatTipoIvas()
	{
		List<CatTipoIva> cattipoivas = crudCatalogoTasaIvaDAO.findAllCatTipoIva();
		return cattipoivas;
	}

	/**
	 * For type "F" the record is saved and read back by example, and the first match's id goes to
	 * updateCatIvaFronterizo, whose result is returned. Any exception makes the method return
	 * false instead of propagating, including the NullPointerException raised when the read-back
	 * finds nothing.
	 */
	public boolean saveCatTipoIva(CatTipoIva cattipoiva)
	{
		boolean retVal = false;
		try
		{
			CatTipoIva tipoIva = null;

			if (cattipoiva.getTipoIva().equalsIgnoreCase("F"))
			{

				crudCatalogoTasaIvaDAO.save(cattipoiva);

				List<Object> objTasa = crudCatalogoTasaIvaDAO.findByExample(cattipoiva);

				if (!objTasa.isEmpty())
					tipoIva = (CatTipoIva) objTasa.get(0);

				retVal = crudCatalogoIvaFronterizoDAO.updateCatIvaFronterizo(tipoIva.getIdCatTipoIva());

			}
			else
			{
				crudCatalogoTasaIvaDAO.save(cattipoiva);
				retVal = true;
			}
		}
		catch (Exception e)
		{
			retVal = false;
		}
		return retVal;
	}

	public CatTipoIva findCatTipoIvaById(Integer id)
	{
		return crudCatalogoTasaIvaDAO.findByIdCatTipoIva(id);
	}

	public boolean updateCatTipoIva(CatTipoIva cattipoiva)
	{
		crudCatalogoTasaIvaDAO.update(cattipoiva);
		return true;
	}

	public List<CatTipoIva> findCatTipoIva(CatTipoIva entity)
	{
		List<Object> objetos = crudCatalogoTasaIvaDAO.findByExample(entity);

		List<CatTipoIva> cattipoivas = new ArrayList<CatTipoIva>();
		CatTipoIva entidad = new CatTipoIva();

		for (Object objeto : objetos)
		{
			entidad = (CatTipoIva) objeto;
			cattipoivas.add(entidad);
		}
		return cattipoivas;
	}

	/**
	 * Returns the last row the DAO gives for that type, year and fortnight, or null when the list
	 * is null or empty; a single row is also the last row.
	 */
	@Override
	public CatTipoIva findByTipoIvaAnioQuincena(String tipoIva, int anio, int quincena)
	{
		CatTipoIva retVal = null;
		List<CatTipoIva> lstCatTipoIva = crudCatalogoTasaIvaDAO.findByTipoIvaAnioQuincena(tipoIva, anio, quincena);

		if (lstCatTipoIva != null && !lstCatTipoIva.isEmpty())
		{
			if (lstCatTipoIva.size() == 1)
				retVal = lstCatTipoIva.get(0);
			else
				retVal = lstCatTipoIva.get(lstCatTipoIva.size() - 1);

		}

		return retVal;
	}

	/**
	 * If anioDeseado is later than anioActual, only a log line is written; the year list then
	 * stays empty and an empty list is returned.
	 */
	@Override
	public List<CatTipoIva> findByCatTasaIvaVariable(String tipoIva, int anioDeseado, int quincenaDeseada, int anioActual,
			int quincenaActual)
	{
		List<CatTipoIva> retVal = new ArrayList<CatTipoIva>();
		int anioInicial = 0;
		int anioFinal = 0;
		int quincenaInicial = 0;
		int quincenaFinal = 0;
		int secuencia = 0;

		List<CatTipoIva> entidades = new ArrayList<CatTipoIva>();
		List<CatTipoIva> lstinicio = null;
		List<CatTipoIva> lstFin = null;
		List<Integer> lstAnios = new ArrayList<Integer>();
		List<CatTipoIva> auxEntidades = new ArrayList<CatTipoIva>();

		int quincenaDeInicio = 1;
		int quincenaDeFin = 24;
		if (anioDeseado > anioActual)
		{
			Log.info("El año Inicial de la busqueda no puede ser mayor que el año actual");
		}

		// Lists the years from anioDeseado to anioActual inclusive: 2019 and 2021 give [2019,
		// 2020, 2021].
		if (anioDeseado == anioActual)
		{
			lstAnios.add(anioDeseado);
		}
		else
		{
			int resultadoAnios = anioActual - anioDeseado;

			for (int i = 0; i <= resultadoAnios; i++)
			{
				lstAnios.add(anioDeseado + i);
			}
		}

		for (Integer integer : lstAnios)
		{
			// Single-year search: the last row found at each end point supplies the exact start
			// and end of the range query. If an end point has no row, its year and fortnight stay
			// 0.
			if ((integer == anioDeseado) && (integer == anioActual))
			{
				lstinicio = crudCatalogoTasaIvaDAO.findByTipoIvaAnioQuincena(tipoIva, anioDeseado, quincenaDeseada);
				lstFin = crudCatalogoTasaIvaDAO.findByTipoIvaAnioQuincena(tipoIva, anioActual, quincenaActual);

				if (lstinicio.isEmpty())
				{
					Log.info("No se encontro registros para la tasa de Iva con valores iniciales");
				}
				else
				{
					anioInicial = lstinicio.get((lstinicio.size() - 1)).getAnioInicio();
					quincenaInicial = lstinicio.get((lstinicio.size() - 1)).getQuincenaInicio();
				}

				if (lstFin.isEmpty())
				{
					Log.info("No se encontro registros para la tasa de Iva con valores iniciales");
				}
				else
				{
					anioFinal = lstFin.get((lstFin.size() - 1)).getAnioInicio();
					quincenaFinal = lstFin.get((lstFin.size() - 1)).getQuincenaInicio();
				}

				auxEntidades = crudCatalogoTasaIvaDAO.findByCatTasaIvaVariable(tipoIva, anioInicial, quincenaInicial,
						anioFinal, quincenaFinal);
				for (Iterator iterator = auxEntidades.iterator(); iterator.hasNext();)
				{
					CatTipoIva catTipoIva = (CatTipoIva) iterator.next();
					entidades.add(catTipoIva);
				}
			}
			else
			{
				// Multi-year search: the current year is queried from fortnight 1 to
				// quincenaActual. Every other year, anioDeseado included, is queried over
				// fortnights 1 to 24, so quincenaDeseada plays no part here.
				if (integer == anioActual)
				{
					auxEntidades = crudCatalogoTasaIvaDAO.findByCatTasaIvaVariable(tipoIva, anioActual, quincenaDeInicio,
							anioActual, quincenaActual);
				}
				else
				{
					auxEntidades = crudCatalogoTasaIvaDAO.findByCatTasaIvaVariable(tipoIva, integer,
							quincenaDeInicio, integer, quincenaDeFin);
				}

				for (Iterator iterator = auxEntidades.iterator(); iterator.hasNext();)
				{
					CatTipoIva catTipoIva = (CatTipoIva) iterator.next();
					entidades.add(catTipoIva);
				}
			}
		}

		if (entidades.isEmpty())
		{
			Log.info("No se encontraron registros para findByTipoIvaAnioQuincena con tipo de tipoIva: " + tipoIva
					+ "para Año: " + anioDeseado + " quincena: " + quincenaDeseada
					+ " en CRUDCatalogoTasaIvaServiceImpl ");
		}
		else
		{
			for (Iterator iterator = entidades.iterator(); iterator.hasNext();)
			{
				int quincenas = 0;
				int anioDiferencia = 0;
				int quincenaDiferencia = 0;

				CatTipoIva catTipoIva = (CatTipoIva) iterator.next();

				// Each rate runs until one fortnight before the next rate's start, and the last
				// rate runs to (anioActual, quincenaActual). When the next rate starts at
				// fortnight 1, the end fortnight is 0, which quincenasEntre still handles.
				// Example: start (2020, 10) with the next start at (2021, 1) counts 0*24 + (24-10)
				// + 0 = 14, so fortnights 10 to 24 of 2020 are emitted.
				int ContTipoIVA = (entidades.size() - 1);

				if (secuencia == ContTipoIVA)
				{
					anioDiferencia = anioActual;
					quincenaDiferencia = quincenaActual;
				}
				else
				{
					anioDiferencia = entidades.get((secuencia + 1)).getAnioInicio();
					quincenaDiferencia = (entidades.get((secuencia + 1)).getQuincenaInicio() - 1);
				}

				quincenas = quincenasEntre(new Quincena(catTipoIva.getAnioInicio(), catTipoIva.getQuincenaInicio()),
						new Quincena(anioDiferencia, quincenaDiferencia), false);

				// One-step span: the source plus a copy one fortnight later. Setting fortnight 24
				// to 0 before the +1 wraps the copy to fortnight 1 of the next year.
				if (quincenas == 1)
				{
					retVal.add(catTipoIva);

					CatTipoIva auxiliar = new CatTipoIva();

					auxiliar.setAnioInicio(catTipoIva.getAnioInicio());
					auxiliar.setDescripcion(catTipoIva.getDescripcion());
					auxiliar.setEliminado(catTipoIva.getEliminado());
					auxiliar.setIdCatTipoIva(catTipoIva.getIdCatTipoIva());
					auxiliar.setPorcentajeTipoIva(catTipoIva.getPorcentajeTipoIva());
					auxiliar.setQuincenaInicio(catTipoIva.getQuincenaInicio());
					if (auxiliar.getQuincenaInicio() == 24)
					{
						auxiliar.setQuincenaInicio(0);
						auxiliar.setAnioInicio(auxiliar.getAnioInicio() + 1);
					}
					auxiliar.setQuincenaInicio(auxiliar.getQuincenaInicio() + 1);
					auxiliar.setTipoIva(tipoIva);

					retVal.add(auxiliar);

				}
				else if (quincenas == 0)
				{
					retVal.add(catTipoIva);
				}
				else
				{
					// Makes quincenas + 1 copies and does not add the source itself. Fortnights
					// beyond 24 continue as 1, 2, ... in the following years through quincenitas
					// and anios. Each copy takes its type from the tipoIva argument, not from the
					// source record.
					int anios = 1;
					int quincenitas = 1;

					for (int i = 0; i <= quincenas; i++)
					{
						int k = catTipoIva.getQuincenaInicio() + i;
						CatTipoIva auxiliar = new CatTipoIva();
						auxiliar.setAnioInicio(catTipoIva.getAnioInicio());
						auxiliar.setDescripcion(catTipoIva.getDescripcion());
						auxiliar.setEliminado(catTipoIva.getEliminado());
						auxiliar.setIdCatTipoIva(catTipoIva.getIdCatTipoIva());
						auxiliar.setPorcentajeTipoIva(catTipoIva.getPorcentajeTipoIva());
						auxiliar.setQuincenaInicio(catTipoIva.getQuincenaInicio());
						auxiliar.setTipoIva(tipoIva);
						boolean bandera = false;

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
							auxiliar.setAnioInicio(catTipoIva.getAnioInicio() + anios);
							retVal.add(auxiliar);
							quincenitas++;
						}
						else
						{
							auxiliar.setQuincenaInicio(k);
							retVal.add(auxiliar);
						}

					}
				}

				// Keeps the current index so the next record's start can be read from entidades.
				secuencia++;
			}
		}

		return retVal;
	}

	/**
	 * Adds whole years times 24 plus the partial fortnights at each end. When fin's year is not
	 * later, it gives a plain fortnight difference, which can be negative.
	 */
	private int quincenasEntre(Quincena inicio, Quincena fin, boolean pensionado)
	{
		int numQuincenas = pensionado ? 12 : 24;
		if (fin.anio > inicio.anio)
		{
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
			return (fin.numQuincena - inicio.numQuincena);
		}
	}

}

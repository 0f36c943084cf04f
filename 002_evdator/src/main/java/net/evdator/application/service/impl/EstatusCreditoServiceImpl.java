/*
 * Changes the main and the alternate status of loans, for one loan or for a batch of loan numbers
 * read from a file, and reads back a loan's current alternate status. Every change follows the
 * same path: the loan number goes to creditoOtorgadoDAO, the status rows for that loan are
 * fetched, the row with the latest fechaEstatus is picked, a catalog entry is attached to it, and
 * the row is written back through its DAO. Alternate-status changes then record an entry through
 * logBitacora. Batch files are read by leerArchivo from a base path that getValueKey loads into
 * the shared prop field, and estaDentroDeRuta checks that the file lies under that path. Every
 * failure is raised as an ExceptionFactory exception with a numeric code.
 */
package net.evdator.application.service.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IEstatusAlternoPrestamoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.service.EstatusCreditoService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * @summary Clase que contiene los metodos para consultar y cambiar el estatus
 *          y el estatus alterno de los prestamos
 */
public class EstatusCreditoServiceImpl implements EstatusCreditoService {
	@Autowired
	@Qualifier("estatusPrestamoDAO")
	private IEstatusPrestamoDAO estatusPrestamoDAO;

	@Autowired
	@Qualifier("creditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;

	@Autowired
	@Qualifier("estatusAlternoPrestamoDAO")
	private IEstatusAlternoPrestamoDAO estatusAlternoPrestamoDAO;

	@Autowired
	@Qualifier("catalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO catalogoEstatusPrestamoDAO;

	/**
	 * Filled by getValueKey on every call. Because it is an instance field, each load goes into
	 * the same object, a later load overwrites earlier values of the same key, and all callers of
	 * this service share it.
	 */
	Properties prop = new Properties();

//////////////****************************************************************************************************************************************************/////
/********** para cambiar estatus de un prestamo *********************************************************************************************************************/
//////////////****************************************************************************************************************************************************/////

	public boolean actualizarEstatusPrestamo(Double numeroPrestamo, Integer idEstatus) {

		// Changes one loan's main status by catalog id. The checks run in this order: 2025, 2026,
		// 2024, then 2027. A null numeroPrestamo or idEstatus fails while being unboxed, with a
		// NullPointerException, before any code is thrown.
		if (numeroPrestamo <= 0) { // validar el parametro numeroPrestamo
			throw ExceptionFactory.getInstance().createException(2025);
		} else {

			if (idEstatus.intValue() <= 0)
				throw ExceptionFactory.getInstance().createException(2026);
			else {
				Integer idCreditoOtorgado = 0;
				CatEstatusPres catEstatusPres = new CatEstatusPres();
				EstatusPrestamo aux = new EstatusPrestamo();
				EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
				CreditoOtorgado creditoOtorgado = new CreditoOtorgado();

				// A null result means no loan has this number, which leads to 2024 below.
				creditoOtorgado = this.creditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);

				if (creditoOtorgado != null) {
					idCreditoOtorgado = creditoOtorgado.getIdCreditoOtorgado();
					List<EstatusPrestamo> listEstatusPrestamo = this.estatusPrestamoDAO
							.findByIdCreditoOtorgado(idCreditoOtorgado);
					if (listEstatusPrestamo != null && listEstatusPrestamo.size() > 0) {
						// Picks the most recent row. The loop starts at index 0 and also compares
						// aux with itself, and because it uses <= the later index wins a tie. For
						// example, dates [5 Jan, 1 Mar, 1 Mar] move aux to index 1 and then to
						// index 2, so index 2 is the row updated. Only that row changes; older
						// rows keep their catalog entry.
						aux = listEstatusPrestamo.get(0);
						if (listEstatusPrestamo.size() > 1) {
							for (int i = 0; i < listEstatusPrestamo.size(); i++) {

								if (aux.getFechaEstatus().compareTo(listEstatusPrestamo.get(i).getFechaEstatus()) <= 0)
									aux = listEstatusPrestamo.get(i);

							}
						}
						estatusPrestamo = aux;
						catEstatusPres = this.catalogoEstatusPrestamoDAO.findByIdCatEstatusPres(idEstatus);
						estatusPrestamo.setCatEstatusPres(catEstatusPres);
						// The DAO's boolean is returned unchanged as the method's result.
						return this.estatusPrestamoDAO.updateEstatusPrestamo(estatusPrestamo);

					} else {
						throw ExceptionFactory.getInstance().createException(2027);
					}

				} else {
					throw ExceptionFactory.getInstance().createException(2024);
				}
			}
		}

	}

//////////////****************************************************************************************************************************************************/////
/**********para cambiar masivamente estatus de varios prestamos desde un archivo *********************************************************************************************************************/
//////////////****************************************************************************************************************************************************/////
	public boolean actualizarEstatusPrestamo(String nombreArchivo, Integer idEstatus) throws IOException {

		// Batch change of the main status. The checks run in this order: a null file name gives 1,
		// a bad idEstatus gives 2026, then leerArchivo may give 505, and an empty file gives 509.
		// Loans are processed in file order with the same latest-row update as the single-loan
		// change.
		if (nombreArchivo == null) { // validar el parametro nombreArchivo
			throw ExceptionFactory.getInstance().createException(1);
		} else {

			if (idEstatus.intValue() <= 0)
				throw ExceptionFactory.getInstance().createException(2026);
			else {

				List<Double> listNumeroPrestamo = new ArrayList<Double>();
				listNumeroPrestamo = leerArchivo(nombreArchivo);
				CatEstatusPres catEstatusPres = new CatEstatusPres();
				EstatusPrestamo aux = new EstatusPrestamo();
				EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
				// Carries the result of the previous loan. It starts true so the first loan runs.
				// If an update returns false, the next loan throws 2028 instead of being
				// processed. For example, with three loans where the second update returns false,
				// the first two are updated and 2028 is thrown at the third.
				boolean Update = true;

				if (listNumeroPrestamo != null && listNumeroPrestamo.size() > 0) {
					for (int j = 0; j < listNumeroPrestamo.size(); j++) {

						if (Update) {
							CreditoOtorgado creditoOtorgado = this.creditoOtorgadoDAO
									.consultaDatosPrestamo(listNumeroPrestamo.get(j));

							// A missing loan (2024) or a loan with no status rows (2027) throws in
							// the middle of the batch, after the loans earlier in the file have
							// already gone through their update calls.
							if (creditoOtorgado != null) {
								Integer idCreditoOtorgado = creditoOtorgado.getIdCreditoOtorgado();
								List<EstatusPrestamo> listEstatusPrestamo = this.estatusPrestamoDAO
										.findByIdCreditoOtorgado(idCreditoOtorgado);
								if (listEstatusPrestamo != null && listEstatusPrestamo.size() > 0) {
									// Same latest-row choice as the single-loan change: on equal
									// fechaEstatus the later index wins.
									aux = listEstatusPrestamo.get(0);
									if (listEstatusPrestamo.size() > 1) {
										for (int i = 0; i < listEstatusPrestamo.size(); i++) {

											if (aux.getFechaEstatus()
													.compareTo(listEstatusPrestamo.get(i).getFechaEstatus()) <= 0)
												aux = listEstatusPrestamo.get(i);
										}
									}
									estatusPrestamo = aux;
									// The catalog entry is read by its id, as the one-loan change does
									// (the id of the entry already attached is not changed).
									catEstatusPres = this.catalogoEstatusPrestamoDAO.findByIdCatEstatusPres(idEstatus);
									estatusPrestamo.setCatEstatusPres(catEstatusPres);
									Update = this.estatusPrestamoDAO.updateEstatusPrestamo(estatusPrestamo);

								} else {
									throw ExceptionFactory.getInstance().createException(2027);
								}

							} else {
								throw ExceptionFactory.getInstance().createException(2024);
							}

						} else {
							throw ExceptionFactory.getInstance().createException(2028);
						}

					}
					estatusPrestamo = new EstatusPrestamo();
					catEstatusPres = new CatEstatusPres();
					// This is the result of the last loan's update. Any earlier false would
					// already have thrown 2028, so true means every update returned true.
					return Update;
				} else {
					throw ExceptionFactory.getInstance().createException(509);
				}
			}
		}

	}

	// Cambio masivo del estatus alterno de los prestamos listados en un archivo.
	public boolean actualizarEstatusAlternoPrestamo(String nombreArchivo, Integer idEstatus, ClientInfoVO clientInfo)
			throws IOException {

		// Batch change of the alternate status. It has the same check order, the same file reading
		// and the same Update chaining as the main-status batch. Here rows are found by example, a
		// loan with no alternate rows throws 2029, and each update call is followed by a bitácora
		// record.
		if (nombreArchivo == null) { // validar el parametro nombreArchivo
			throw ExceptionFactory.getInstance().createException(1);
		} else {

			if (idEstatus.intValue() <= 0)
				throw ExceptionFactory.getInstance().createException(2026);
			else {
				List<Double> listNumeroPrestamo = new ArrayList<Double>();
				listNumeroPrestamo = leerArchivo(nombreArchivo);
				EstatusAltCred estatusAltCred = new EstatusAltCred();
				CreditoOtorgado creditoOtorgado2 = new CreditoOtorgado();
				CatEstatusPres catEstatusPres = new CatEstatusPres();
				CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
				List<EstatusAltCred> listEstatusAltCred = new ArrayList<EstatusAltCred>();
				EstatusAltCred aux = new EstatusAltCred();
				boolean Update = true;
				if (listNumeroPrestamo != null && listNumeroPrestamo.size() > 0) {
					for (int j = 0; j < listNumeroPrestamo.size(); j++) {

						if (Update) {
							creditoOtorgado = this.creditoOtorgadoDAO
									.consultaDatosPrestamo(listNumeroPrestamo.get(j).doubleValue());
							if (creditoOtorgado != null) {
								Integer idCreditoOtorgado = creditoOtorgado.getIdCreditoOtorgado();
								// One CreditoOtorgado object is reused for every loan. Its id is
								// overwritten here before each example query, so each query
								// filters by the current loan only.
								creditoOtorgado2.setIdCreditoOtorgado(idCreditoOtorgado);
								// each loan's example is new (the one before is now the previous
								// loan's status, whose loan it would change)
								estatusAltCred = new EstatusAltCred();
								estatusAltCred.setCreditoOtorgado(creditoOtorgado2);
								listEstatusAltCred = this.estatusAlternoPrestamoDAO.findByExample(estatusAltCred);
								if (listEstatusAltCred != null && listEstatusAltCred.size() > 0) {
									// Latest alternate row by fechaEstatus; on equal dates the
									// later index wins.
									aux = listEstatusAltCred.get(0);
									if (listEstatusAltCred.size() > 1) {
										for (int i = 0; i < listEstatusAltCred.size(); i++) {

											if (aux.getFechaEstatus()
													.compareTo(listEstatusAltCred.get(i).getFechaEstatus()) <= 0)
												aux = listEstatusAltCred.get(i);

										}
									}
									estatusAltCred = aux;
									catEstatusPres = this.catalogoEstatusPrestamoDAO.findByIdCatEstatusPres(idEstatus);
									estatusAltCred.setCatEstatusPres(catEstatusPres);
									Update = this.estatusAlternoPrestamoDAO.updateEstatusAltCred(estatusAltCred);
									// Runs after every update call, whatever that call returned.
									// The status id comes from getIdEstatusPres of the attached
									// catalog entry, not from the idEstatus argument. Both values
									// are unboxed to int, so a null id throws NullPointerException
									// after the update has already run.
									logBitacora(estatusAltCred.getCatEstatusPres().getIdEstatusPres(), estatusAltCred.getIdEstatusAltCred(), clientInfo);
								} else {
									throw ExceptionFactory.getInstance().createException(2029);
								}

							} else {
								throw ExceptionFactory.getInstance().createException(2024);
							}

						} else {
							throw ExceptionFactory.getInstance().createException(2028);
						}
					}
					estatusAltCred = new EstatusAltCred();
					creditoOtorgado2 = new CreditoOtorgado();
					catEstatusPres = new CatEstatusPres();
					return Update;
				} else {
					throw ExceptionFactory.getInstance().createException(509);
				}
			}
		}

	}

//////////////****************************************************************************************************************************************************/////
/********** para cambiar estatus de un prestamo individualmente *********************************************************************************************************************/
//////////////****************************************************************************************************************************************************/////

	public boolean actualizarEstatusPrestamo(Double numeroPrestamo, String descripcionEstatus) {

		// Changes one loan's main status by catalog description. A null or empty catalog list
		// gives 2031. The description is matched before the loan is looked up, so an unknown
		// description gives 2026 even when the loan does not exist.
		if (numeroPrestamo <= 0) { // validar el parametro numeroPrestamo
			throw ExceptionFactory.getInstance().createException(2025);
		} else {

			if (descripcionEstatus == null)
				throw ExceptionFactory.getInstance().createException(2026);
			else {

				EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
				CreditoOtorgado creditoOtorgado2 = new CreditoOtorgado();
				CatEstatusPres catEstatusPres = null;
				List<CatEstatusPres> listCat = this.catalogoEstatusPrestamoDAO.findAllCatEstatusPres();
				// validar listCat
				if (listCat != null && listCat.size() > 0) {
					for (int i = 0; i < listCat.size(); i++) {

						// Matching ignores case, and the last matching catalog entry wins. With no
						// match, 2026 is thrown.
						if (descripcionEstatus.equalsIgnoreCase(listCat.get(i).getDescripcionEstatus()))
							catEstatusPres = listCat.get(i);
					}
					if (catEstatusPres == null)
						throw ExceptionFactory.getInstance().createException(2026);

					// The loan is looked up only once a catalog entry has matched.
					CreditoOtorgado creditoOtorgado = this.creditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);

					if (creditoOtorgado != null) {
						Integer idCreditoOtorgado = creditoOtorgado.getIdCreditoOtorgado();
						creditoOtorgado2.setIdCreditoOtorgado(idCreditoOtorgado);
						// The example row carries only a CreditoOtorgado holding the loan id, so
						// findByExampleEstatusPrestamo searches by loan; the id-based variant uses
						// findByIdCreditoOtorgado instead.
						estatusPrestamo.setCreditoOtorgado(creditoOtorgado2);
						List<EstatusPrestamo> listEstatusPrestamo = this.estatusPrestamoDAO
								.findByExampleEstatusPrestamo(estatusPrestamo);

						if (listEstatusPrestamo != null && listEstatusPrestamo.size() > 0) {
							// Same latest-row choice: the scan includes index 0, and on equal
							// dates the later index wins.
							EstatusPrestamo aux = listEstatusPrestamo.get(0);
							if (listEstatusPrestamo.size() > 1) {
								for (int i = 0; i < listEstatusPrestamo.size(); i++) {

									if (aux.getFechaEstatus()
											.compareTo(listEstatusPrestamo.get(i).getFechaEstatus()) <= 0)
										aux = listEstatusPrestamo.get(i);

								}
							}
							estatusPrestamo = aux;
							// The matched entry from the catalog list is attached directly,
							// without a second catalog read by id.
							estatusPrestamo.setCatEstatusPres(catEstatusPres);

							return this.estatusPrestamoDAO.updateEstatusPrestamo(estatusPrestamo);

						} else {
							throw ExceptionFactory.getInstance().createException(2027);
						}

					} else {
						throw ExceptionFactory.getInstance().createException(2024);
					}

				} else {
					throw ExceptionFactory.getInstance().createException(2031);
				}
			}
		}

	}

	// Cambio del estatus alterno de un prestamo individual por id de estatus.
	public boolean actualizarEstatusAlternoPrestamo(Double numeroPrestamo, Integer idEstatus, ClientInfoVO clientInfo) {

		// Changes one loan's alternate status by catalog id. The checks run in this order: 2025,
		// 2026, 2024, then 2029. A null numeroPrestamo or idEstatus fails while being unboxed.
		if (numeroPrestamo <= 0) { // validar el parametro numeroPrestamo
			throw ExceptionFactory.getInstance().createException(2025);
		} else {

			if (idEstatus.intValue() <= 0)
				throw ExceptionFactory.getInstance().createException(2026);
			else {
				List<EstatusAltCred> listEstatusAltCred = new ArrayList<EstatusAltCred>();
				EstatusAltCred estatusAltCred = new EstatusAltCred();
				CreditoOtorgado creditoOtorgado2 = new CreditoOtorgado();
				CatEstatusPres catEstatusPres = new CatEstatusPres();
				CreditoOtorgado creditoOtorgado = new CreditoOtorgado();

				creditoOtorgado = this.creditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);
				if (creditoOtorgado != null) {
					Integer idCreditoOtorgado = creditoOtorgado.getIdCreditoOtorgado();
					creditoOtorgado2.setIdCreditoOtorgado(idCreditoOtorgado);
					// The example holds only the loan reference, so findByExample returns every
					// alternate row of this loan.
					estatusAltCred.setCreditoOtorgado(creditoOtorgado2);

					listEstatusAltCred = this.estatusAlternoPrestamoDAO.findByExample(estatusAltCred);
					if (listEstatusAltCred != null && listEstatusAltCred.size() > 0) {
						EstatusAltCred aux = listEstatusAltCred.get(0);
						if (listEstatusAltCred.size() > 1) {
							for (int i = 0; i < listEstatusAltCred.size(); i++) {

								if (aux.getFechaEstatus().compareTo(listEstatusAltCred.get(i).getFechaEstatus()) <= 0)
									aux = listEstatusAltCred.get(i);
							}
						}
						estatusAltCred = aux;
						catEstatusPres = this.catalogoEstatusPrestamoDAO.findByIdCatEstatusPres(idEstatus);
						estatusAltCred.setCatEstatusPres(catEstatusPres);
						// The update result is saved first so that logBitacora can run before the
						// method returns. The record is written even when the update returns
						// false.
						boolean result = this.estatusAlternoPrestamoDAO.updateEstatusAltCred(estatusAltCred);
						logBitacora(estatusAltCred.getCatEstatusPres().getIdEstatusPres(), estatusAltCred.getIdEstatusAltCred(), clientInfo);
						return result;
					} else {
						throw ExceptionFactory.getInstance().createException(2029);
					}

				} else {
					throw ExceptionFactory.getInstance().createException(2024);
				}

			}
		}

	}

	// Cambio del estatus alterno de un prestamo individual por descripcion de estatus.
	public boolean actualizarEstatusAlternoPrestamo(Double numeroPrestamo, String descripcionEstatus,
			ClientInfoVO clientInfo) {

		// Changes one loan's alternate status by description. It combines the catalog matching of
		// the main-status variant (2031, 2026) with the alternate-row lookup (2029) and the
		// bitácora record.
		if (numeroPrestamo <= 0) { // validar el parametro numeroPrestamo
			throw ExceptionFactory.getInstance().createException(2025);
		} else {

			if (descripcionEstatus == null)
				throw ExceptionFactory.getInstance().createException(2026);
			else {

				CreditoOtorgado creditoOtorgado2 = new CreditoOtorgado();
				CatEstatusPres catEstatusPres = null;

				EstatusAltCred estatusAltCred = new EstatusAltCred();
				List<CatEstatusPres> listCat = this.catalogoEstatusPrestamoDAO.findAllCatEstatusPres();
				if (listCat != null && listCat.size() > 0) {
					for (int i = 0; i < listCat.size(); i++) {

						// Same matching as the main status: case is ignored and the last match
						// wins. With no match, 2026 is thrown.
						if (descripcionEstatus.equalsIgnoreCase(listCat.get(i).getDescripcionEstatus()))
							catEstatusPres = listCat.get(i);
					}
					if (catEstatusPres == null)
						throw ExceptionFactory.getInstance().createException(2026);

					CreditoOtorgado creditoOtorgado = this.creditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);

					if (creditoOtorgado != null) {
						Integer idCreditoOtorgado = creditoOtorgado.getIdCreditoOtorgado();
						creditoOtorgado2.setIdCreditoOtorgado(idCreditoOtorgado);
						estatusAltCred.setCreditoOtorgado(creditoOtorgado2);

						List<EstatusAltCred> listEstatusAltCred = this.estatusAlternoPrestamoDAO
								.findByExample(estatusAltCred);

						if (listEstatusAltCred != null && listEstatusAltCred.size() > 0) {
							// Latest alternate row by fechaEstatus; on equal dates the later index
							// wins.
							EstatusAltCred aux = listEstatusAltCred.get(0);
							if (listEstatusAltCred.size() > 1) {
								for (int i = 0; i < listEstatusAltCred.size(); i++) {

									if (aux.getFechaEstatus()
											.compareTo(listEstatusAltCred.get(i).getFechaEstatus()) <= 0)
										aux = listEstatusAltCred.get(i);

								}
							}
							estatusAltCred = aux;

							// The entry matched from the catalog list is attached as is, so the
							// bitácora id below comes from that entry.
							estatusAltCred.setCatEstatusPres(catEstatusPres);
							boolean result = this.estatusAlternoPrestamoDAO.updateEstatusAltCred(estatusAltCred);
							logBitacora(estatusAltCred.getCatEstatusPres().getIdEstatusPres(), estatusAltCred.getIdEstatusAltCred(), clientInfo);
							return result;

						} else {
							throw ExceptionFactory.getInstance().createException(2029);
						}

					} else {
						throw ExceptionFactory.getInstance().createException(2024);
					}

				} else {
					throw ExceptionFactory.getInstance().createException(2031);
				}
			}
		}

	}

//////////////****************************************************************************************************************************************************/////
/********** para consultar estatus de un prestamo *********************************************************************************************************************/
//////////////****************************************************************************************************************************************************///// 

	public Integer consultarEstatusAlternoPrestamo(Double numeroPrestamo) {
		// Returns getIdCatEstatusPres of the catalog entry on the loan's most recent alternate
		// row. Errors are 2025 for a non-positive number, 2024 for no loan, and 2029 for no
		// alternate rows. Nothing is written.
		if (numeroPrestamo <= 0) { // validar el parametro numeroPrestamo
			throw ExceptionFactory.getInstance().createException(2025);
		} else {
			List<EstatusAltCred> listEstatusAltCred = new ArrayList<EstatusAltCred>();
			EstatusAltCred estatusAltCred = new EstatusAltCred();
			EstatusAltCred estatusAltCred2 = new EstatusAltCred();
			CreditoOtorgado creditoOtorgado2 = new CreditoOtorgado();
			CatEstatusPres catEstatusPres = new CatEstatusPres();

			CreditoOtorgado creditoOtorgado = this.creditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);

			if (creditoOtorgado != null) {
				Integer idCreditoOtorgado = creditoOtorgado.getIdCreditoOtorgado();
				creditoOtorgado2.setIdCreditoOtorgado(idCreditoOtorgado);
				estatusAltCred.setCreditoOtorgado(creditoOtorgado2);
				listEstatusAltCred = this.estatusAlternoPrestamoDAO.findByExample(estatusAltCred);
				if (listEstatusAltCred != null && listEstatusAltCred.size() > 0) {
					EstatusAltCred aux = listEstatusAltCred.get(0);
					if (listEstatusAltCred.size() > 1) {
						for (int i = 0; i < listEstatusAltCred.size(); i++) {

							// On equal fechaEstatus the later index wins, as in the update
							// methods.
							if (aux.getFechaEstatus().compareTo(listEstatusAltCred.get(i).getFechaEstatus()) <= 0)
								aux = listEstatusAltCred.get(i);

						}
					}

					estatusAltCred2 = aux;
					catEstatusPres = estatusAltCred2.getCatEstatusPres();
					// This reads getIdCatEstatusPres, while logBitacora is given getIdEstatusPres
					// of the same kind of entry; the two getters are separate fields.
					Integer idEstatus = catEstatusPres.getIdCatEstatusPres();
					return idEstatus;
				} else {
					throw ExceptionFactory.getInstance().createException(2029);
				}

			} else {
				throw ExceptionFactory.getInstance().createException(2024);
			}
		}
	}

//////////////****************************************************************************************************************************************************/////
/********** para manipular lectura de archivos *********************************************************************************************************************/
//////////////****************************************************************************************************************************************************/////
	// Metodo para leer el archivo
	public ArrayList<Double> leerArchivo(String nombreArchivo) throws IOException {
		// Parses each line as a loan number and returns the numbers in file order. Duplicates are
		// kept, so a loan listed twice is processed twice by the batch methods.
		Log.info("Entramos al ArrayListleerArchivo: " + nombreArchivo);
		String ruta = getValueKey();
		Log.info("El leerArchivovalor : " + (ruta + nombreArchivo));
		// The path is built by plain concatenation with no separator inserted. With a base of
		// /data/lotes/ and the name a.txt the file is /data/lotes/a.txt, but with /data/lotes it
		// becomes /data/lotesa.txt. If getValueKey returns null, the path starts with the text
		// null.
		File file = new File(ruta + nombreArchivo);

		// Throws 505 unless the file's canonical path lies under the base derived from ruta.
		// String.valueOf turns a null ruta into "null", whose parent is the working directory.
		if (file == null || !estaDentroDeRuta(String.valueOf(ruta), file)) {
			throw ExceptionFactory.getInstance().createException(505);
		} else {

			ArrayList<Double> listaLote = new ArrayList<Double>();
			FileReader fr = new FileReader(file);

			if (fr != null) {
				BufferedReader reader = new BufferedReader(fr);
				String linea = reader.readLine();
				Log.info("Primer ReadLine: " + linea);
				while (linea != null) {
					// Leer linea a linea el archivo
					Log.info("Segundo ReadLine: " + linea);
					// new Double ignores surrounding whitespace, but a blank or non-numeric line
					// throws NumberFormatException. The whole file is read before any loan is
					// touched, so a bad line stops the batch with nothing updated.
					listaLote.add(new Double(linea)); // Agrega la linea leida al ArrayList

					// Acceso a la siguiente linea
					linea = reader.readLine();
				}
				// Cerrar el archivo
				reader.close();
			} else {
				throw ExceptionFactory.getInstance().createException(509);
			}
			return listaLote;
		}

	}

	private boolean estaDentroDeRuta(String ruta, File file) throws IOException {
		File base;
		// An empty base path makes the working directory the base.
		if (ruta.isEmpty()) {
			base = new File(".");
		} else if (ruta.endsWith("/") || ruta.endsWith(File.separator)) {
			// A path ending in a separator is treated as the directory itself.
			base = new File(ruta);
		} else {
			// Otherwise the last segment is dropped. For example, /data/lotes gives /data,
			// matching how the concatenated name is resolved.
			base = new File(ruta).getAbsoluteFile().getParentFile();
		}
		// With no parent directory there is no base to compare against, so the file is rejected.
		if (base == null) {
			return false;
		}
		String basePath = base.getCanonicalPath();
		// Appending the separator makes the prefix match whole directory names: a base of
		// /data/lotes does not accept /data/lotes2/a.txt.
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		// Canonical paths resolve "." and ".." before the prefix test. For example,
		// /data/lotes/sub/../../x becomes /data/x, which fails against /data/lotes/.
		return file.getCanonicalPath().startsWith(basePath);
	}

	public String getValueKey() throws IOException {
		String value = "";
		InputStream is = null;

		try {
			// Loads the properties resource from the classpath root into the shared prop on every
			// call. Only FileNotFoundException is caught, which leaves value as ""; other
			// IOExceptions reach the caller as declared.
			prop.load(this.getClass().getResourceAsStream("/cambiosestatusalterno.properties"));
			// getProperty returns null when servlet.path is absent, so the caller may receive null
			// rather than "".
			value = prop.getProperty("servlet.path");
		} catch (FileNotFoundException ioe) {
			Log.info("No se encontro el archivo de propiedades");
		}

		Log.info("CAPI : " + value);

		return value;
	}
	
	private void logBitacora(int idEstatusPrestamo, int idEstatusAltCred, ClientInfoVO clientInfo) {
		// Maps status ids 30, 31, 40, 41, 60, 61, 70, 71, 83, 87, 88 and 89, in that order, to
		// operations 41 through 52. For example, 60 gives 45. Any other id leaves operation at 0.
		int operation = 0;
		
		switch (idEstatusPrestamo) {
			case 30:
				operation = 41;
				break;
			case 31:
				operation = 42;
				break;
			case 40:
				operation = 43;
				break;
			case 41:
				operation = 44;
				break;
			case 60:
				operation = 45;
				break;
			case 61:
				operation = 46;
				break;
			case 70:
				operation = 47;
				break;
			case 71:
				operation = 48;
				break;
			case 83:
				operation = 49;
				break;
			case 87:
				operation = 50;
				break;
			case 88:
				operation = 51;
				break;
			case 89:
				operation = 52;
				break;			
		}
		
		// An unmapped status id records nothing.
		if(operation > 0) {
			// Records the mapped operation against the alternate row id and the ESTATUS_ALT_CRED
			// table name, with the value 20 passed as is, along with the caller's clientInfo.
			BitacoraService.getInstance().registrarBitacora(operation, 20, idEstatusAltCred, "ESTATUS_ALT_CRED", clientInfo);
		}		
	}

}

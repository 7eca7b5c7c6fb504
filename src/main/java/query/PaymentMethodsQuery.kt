/*
 * Returns a constant JSON string describing payment options: a top-level sequence key, seven
 * method blocks and a paymentPartner block.
 */
package query

class PaymentMethodsQuery {
    companion object {
        fun query(): String {
            // The seven blocks (cards, netbanking, upi, wallet, payInEMI, bnpl and sharePayment)
            // repeat one identical shape: paymentUi, title, uiLayout, subPaymentUi and an items
            // object whose info holds img, title and subtitle. A field added to one block has to
            // be added to all seven to keep them alike. paymentPartner lists only five of these
            // names and leaves out cards and sharePayment.
            return "{\"sequence\":1,\"cards\":{\"paymentUi\":1,\"title\":1,\"uiLayout\":1,\"subPaymentUi\":1,\"items\":{\"ppid\":1,\"img\":1,\"title\":1,\"shortTitle\":1,\"description\":1,\"shortDescription\":1,\"redirection_url\":1,\"pg\":1,\"plan\":1,\"info\":{\"img\":1,\"title\":1,\"subtitle\":1}}},\"netbanking\":{\"paymentUi\":1,\"title\":1,\"uiLayout\":1,\"subPaymentUi\":1,\"items\":{\"ppid\":1,\"img\":1,\"title\":1,\"shortTitle\":1,\"description\":1,\"shortDescription\":1,\"redirection_url\":1,\"pg\":1,\"plan\":1,\"info\":{\"img\":1,\"title\":1,\"subtitle\":1}}},\"upi\":{\"paymentUi\":1,\"title\":1,\"uiLayout\":1,\"subPaymentUi\":1,\"items\":{\"ppid\":1,\"img\":1,\"title\":1,\"shortTitle\":1,\"description\":1,\"shortDescription\":1,\"redirection_url\":1,\"pg\":1,\"plan\":1,\"info\":{\"img\":1,\"title\":1,\"subtitle\":1}}},\"wallet\":{\"paymentUi\":1,\"title\":1,\"uiLayout\":1,\"subPaymentUi\":1,\"items\":{\"ppid\":1,\"img\":1,\"title\":1,\"shortTitle\":1,\"description\":1,\"shortDescription\":1,\"redirection_url\":1,\"pg\":1,\"plan\":1,\"info\":{\"img\":1,\"title\":1,\"subtitle\":1}}},\"payInEMI\":{\"paymentUi\":1,\"title\":1,\"uiLayout\":1,\"subPaymentUi\":1,\"items\":{\"ppid\":1,\"img\":1,\"title\":1,\"shortTitle\":1,\"description\":1,\"shortDescription\":1,\"redirection_url\":1,\"pg\":1,\"plan\":1,\"info\":{\"img\":1,\"title\":1,\"subtitle\":1}}},\"bnpl\":{\"paymentUi\":1,\"title\":1,\"uiLayout\":1,\"subPaymentUi\":1,\"items\":{\"ppid\":1,\"img\":1,\"title\":1,\"shortTitle\":1,\"description\":1,\"shortDescription\":1,\"redirection_url\":1,\"pg\":1,\"plan\":1,\"info\":{\"img\":1,\"title\":1,\"subtitle\":1}}},\"sharePayment\":{\"paymentUi\":1,\"title\":1,\"uiLayout\":1,\"subPaymentUi\":1,\"items\":{\"ppid\":1,\"img\":1,\"title\":1,\"shortTitle\":1,\"description\":1,\"shortDescription\":1,\"redirection_url\":1,\"pg\":1,\"plan\":1,\"info\":{\"img\":1,\"title\":1,\"subtitle\":1}}},\"paymentPartner\":{\"netbanking\":1,\"upi\":1,\"wallet\":1,\"payInEMI\":1,\"bnpl\":1}}"
        }
    }
}

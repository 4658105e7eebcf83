/*
 * Plain holder that pairs a title with an image string, set once in the constructor.
 */
package digitalread18.news.prajavani18;

class Singlerows {

    String title;
    String img;

    Singlerows(String title, String img) {
        this.title = title;
        this.img = img;
    }

}
